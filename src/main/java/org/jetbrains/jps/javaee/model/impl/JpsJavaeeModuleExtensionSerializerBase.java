/*
 * Base for facet serializers of Java EE extensions: each loaded extension is added to a module
 * collection under the role given to the constructor. Helpers copy config files between the
 * extension's map and "deploymentDescriptor" child tags.
 */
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

public abstract class JpsJavaeeModuleExtensionSerializerBase<E extends JpsJavaeeModuleExtension> extends JpsFacetConfigurationSerializer<E> {
  private final JpsElementCollectionRole<E> myCollectionRole;

  protected JpsJavaeeModuleExtensionSerializerBase(JpsElementChildRole<E> role, JpsElementCollectionRole<E> collectionRole, String facetTypeId) {
    super(role, facetTypeId);
    myCollectionRole = collectionRole;
  }

  @Override
  protected void addExtension(@NotNull JpsModule module, @NotNull E extension) {
    // The collection is created on first use and then shared by later extensions with the same
    // role.
    module.getContainer().getOrSetChild(myCollectionRole).addChild(extension);
  }

  protected static void loadJavaeeConfigFiles(JpsJavaeeModuleExtension extension, Element facetConfigurationElement) {
    for (Element descriptor : JDOMUtil.getChildren(facetConfigurationElement, "deploymentDescriptor")) {
      // One map entry per tag, mapping name to url. A repeated name keeps the last url, and a
      // missing attribute gives a null key or value.
      extension.getConfigFiles().put(descriptor.getAttributeValue("name"), descriptor.getAttributeValue("url"));
    }
  }

  protected static void saveJavaeeConfigFiles(JpsJavaeeModuleExtension extension, Element facetConfigurationTag) {
    for (Map.Entry<String, String> file : extension.getConfigFiles().entrySet()) {
      // Writes one tag per entry in map order, so with the insertion-ordered base map, descriptors
      // come out in the order they were loaded.
      facetConfigurationTag.addContent(new Element("deploymentDescriptor").setAttribute("name", file.getKey()).setAttribute("url", file.getValue()));
    }
  }
}
