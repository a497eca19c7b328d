/*
 * Reads and writes the Java EE application facet configuration. It registers under both roles of
 * JpsJavaeeAppModuleExtensionImpl together with the string "javaeeApplication". Loading builds a
 * new extension named after the facet and fills in its config files from the facet element. Saving
 * writes back only those config files, using the same base-class helpers.
 */
package org.jetbrains.jps.javaee.model.app.impl;

import org.jdom.Element;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.jps.javaee.model.JpsJavaeeModuleExtension;
import org.jetbrains.jps.javaee.model.impl.JpsJavaeeModuleExtensionSerializerBase;
import org.jetbrains.jps.model.JpsElement;
import org.jetbrains.jps.model.module.JpsModule;

public class JpsJavaeeAppModuleExtensionSerializer extends JpsJavaeeModuleExtensionSerializerBase<JpsJavaeeModuleExtension> {
  public JpsJavaeeAppModuleExtensionSerializer() {
    super(JpsJavaeeAppModuleExtensionImpl.ROLE, JpsJavaeeAppModuleExtensionImpl.COLLECTION_ROLE, "javaeeApplication");
  }

  @Override
  public JpsJavaeeModuleExtension loadExtension(@NotNull Element facetConfigurationElement,
                                                String name,
                                                JpsElement parent,
                                                JpsModule module) {
    // Only the config-file entries are read from the element; parent and module are not consulted
    // here.
    JpsJavaeeModuleExtension extension = new JpsJavaeeAppModuleExtensionImpl(name);
    loadJavaeeConfigFiles(extension, facetConfigurationElement);
    return extension;
  }

  @Override
  protected void saveExtension(JpsJavaeeModuleExtension extension, Element facetConfigurationTag, JpsModule module) {
    // Mirrors loadExtension by writing just the config files into the facet tag.
    saveJavaeeConfigFiles(extension, facetConfigurationTag);
  }
}
