package org.jetbrains.jps.javaee.model.impl;

import com.intellij.openapi.util.JDOMUtil;

import java.util.Map;

import org.jdom.Element;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.jps.javaee.model.JpsJavaeeModuleExtension;
import org.jetbrains.jps.model.JpsElementChildRole;
import org.jetbrains.jps.model.ex.JpsElementCollectionRole;
import org.jetbrains.jps.model.module.JpsModule;
import org.jetbrains.jps.model.serialization.facet.JpsFacetConfigurationSerializer;

/**
 * Java EE facets of one type are kept in the module under the collection role; their config files
 * are saved as deploymentDescriptor tags with name and url.
 */
public abstract class JpsJavaeeModuleExtensionSerializerBase<E extends JpsJavaeeModuleExtension> extends JpsFacetConfigurationSerializer<E> {
  private static final String DESCRIPTOR_TAG = "deploymentDescriptor";
  private static final String NAME_ATTRIBUTE = "name";
  private static final String URL_ATTRIBUTE = "url";
  private final JpsElementCollectionRole<E> myCollectionRole;

  protected JpsJavaeeModuleExtensionSerializerBase(JpsElementChildRole<E> role, JpsElementCollectionRole<E> collectionRole, String facetTypeId) {
    super(role, facetTypeId);
    myCollectionRole = collectionRole;
  }

  @Override
  protected void addExtension(@NotNull JpsModule module, @NotNull E extension) {
    module.getContainer().getOrSetChild(myCollectionRole).addChild(extension);
  }

  protected static void loadJavaeeConfigFiles(JpsJavaeeModuleExtension extension, Element facetConfigurationElement) {
    for (Element descriptor : JDOMUtil.getChildren(facetConfigurationElement, DESCRIPTOR_TAG)) {
      extension.getConfigFiles().put(descriptor.getAttributeValue(NAME_ATTRIBUTE), descriptor.getAttributeValue(URL_ATTRIBUTE));
    }
  }

  protected static void saveJavaeeConfigFiles(JpsJavaeeModuleExtension extension, Element facetConfigurationTag) {
    for (Map.Entry<String, String> configFile : extension.getConfigFiles().entrySet()) {
      facetConfigurationTag.addContent(new Element(DESCRIPTOR_TAG).setAttribute(NAME_ATTRIBUTE, configFile.getKey())
                                         .setAttribute(URL_ATTRIBUTE, configFile.getValue()));
    }
  }
}
