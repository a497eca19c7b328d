/*
 * Converts an EJB extension to and from facet configuration XML. Source roots are kept in an
 * ejbRoots element holding one root element per URL, each with a url attribute. Loading builds a
 * new extension, adds each root's URL to its source root list in document order, and then reads
 * the Java EE config files through the base class. Saving writes the config files first and then
 * appends the ejbRoots element.
 */
package org.jetbrains.jps.javaee.model.ejb.impl;

import com.intellij.openapi.util.JDOMUtil;

import org.jdom.Element;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.jps.javaee.model.ejb.JpsEjbModuleExtension;
import org.jetbrains.jps.javaee.model.impl.JpsJavaeeModuleExtensionSerializerBase;
import org.jetbrains.jps.model.JpsElement;
import org.jetbrains.jps.model.module.JpsModule;

public class JpsEjbModuleExtensionSerializer extends JpsJavaeeModuleExtensionSerializerBase<JpsEjbModuleExtension> {
  private static final String SOURCE_ROOTS_TAG = "ejbRoots";
  private static final String ROOT_TAG = "root";
  private static final String URL_ATTRIBUTE = "url";

  public JpsEjbModuleExtensionSerializer() {
    // Pairs the single and collection roles of the extension with the type id ejb.
    super(JpsEjbModuleExtensionImpl.ROLE, JpsEjbModuleExtensionImpl.COLLECTION_ROLE, "ejb");
  }

  @Override
  public JpsEjbModuleExtension loadExtension(@NotNull Element facetConfigurationElement, String name, JpsElement parent, JpsModule module) {
    // The name argument becomes the version id of the new extension.
    JpsEjbModuleExtension extension = new JpsEjbModuleExtensionImpl(name);
    Element rootsTag = facetConfigurationElement.getChild(SOURCE_ROOTS_TAG);
    for (Element sourceRoot : JDOMUtil.getChildren(rootsTag, ROOT_TAG)) {
      // JDOM returns null from getAttributeValue when a root element has no url attribute.
      extension.getSourceRootsList().addUrl(sourceRoot.getAttributeValue(URL_ATTRIBUTE));
    }
    loadJavaeeConfigFiles(extension, facetConfigurationElement);
    return extension;
  }

  @Override
  protected void saveExtension(JpsEjbModuleExtension extension, Element facetConfigurationTag, JpsModule module) {
    saveJavaeeConfigFiles(extension, facetConfigurationTag);
    // ejbRoots is written even when the list is empty, as an element with no children.
    Element rootsTag = new Element(SOURCE_ROOTS_TAG);
    for (String url : extension.getSourceRootsList().getUrls()) {
      rootsTag.addContent(new Element(ROOT_TAG).setAttribute(URL_ATTRIBUTE, url));
    }
    // Appended after the config files saved above, so ejbRoots follows them inside the facet tag.
    facetConfigurationTag.addContent(rootsTag);
  }
}
