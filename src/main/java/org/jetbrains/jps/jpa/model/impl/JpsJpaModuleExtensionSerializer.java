/*
 * Serializer for "jpa" facets: loading makes an extension that keeps only the facet name and the
 * config files from "deploymentDescriptor" tags, and saving writes only those tags back. The base
 * serializer adds extensions to a module collection built from the "jpa" role.
 */
package org.jetbrains.jps.jpa.model.impl;

import org.jdom.Element;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.jps.javaee.model.JpsJavaeeModuleExtension;
import org.jetbrains.jps.javaee.model.impl.JpsJavaeeModuleExtensionBase;
import org.jetbrains.jps.javaee.model.impl.JpsJavaeeModuleExtensionSerializerBase;
import org.jetbrains.jps.model.JpsElement;
import org.jetbrains.jps.model.JpsElementChildRole;
import org.jetbrains.jps.model.ex.JpsElementChildRoleBase;
import org.jetbrains.jps.model.ex.JpsElementCollectionRole;
import org.jetbrains.jps.model.module.JpsModule;

public class JpsJpaModuleExtensionSerializer extends JpsJavaeeModuleExtensionSerializerBase<JpsJavaeeModuleExtension> {
  private static final JpsElementChildRole<JpsJavaeeModuleExtension> ROLE = JpsElementChildRoleBase.create("jpa");
  private static final JpsElementCollectionRole<JpsJavaeeModuleExtension> COLLECTION_ROLE = JpsElementCollectionRole.create(ROLE);

  public JpsJpaModuleExtensionSerializer() {
    super(ROLE, COLLECTION_ROLE, "jpa");
  }

  @Override
  public JpsJavaeeModuleExtension loadExtension(@NotNull Element facetConfigurationElement, String name, JpsElement parent, JpsModule module) {
    // The extension starts with just the name; its config files are filled from the tags next.
    JpsJavaeeModuleExtension extension = new JpsJpaModuleExtensionImpl(name);
    loadJavaeeConfigFiles(extension, facetConfigurationElement);
    return extension;
  }

  @Override
  protected void saveExtension(JpsJavaeeModuleExtension extension, Element facetConfigurationTag, JpsModule module) {
    saveJavaeeConfigFiles(extension, facetConfigurationTag);
  }

  /**
   * Private, so callers see it only as JpsJavaeeModuleExtension.
   */
  private static class JpsJpaModuleExtensionImpl extends JpsJavaeeModuleExtensionBase<JpsJpaModuleExtensionImpl> {
    private JpsJpaModuleExtensionImpl(String name) {
      super(name);
    }

    private JpsJpaModuleExtensionImpl(JpsJpaModuleExtensionImpl original) {
      super(original);
    }

    @NotNull
    @Override
    public JpsJpaModuleExtensionImpl createCopy() {
      // The copy constructor duplicates the name and the config map through the base.
      return new JpsJpaModuleExtensionImpl(this);
    }
  }
}
