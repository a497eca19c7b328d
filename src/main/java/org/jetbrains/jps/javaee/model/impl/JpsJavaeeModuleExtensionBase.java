/*
 * Base for Java EE facet extensions, holding a name and an insertion-ordered map of config files.
 * The copy constructor duplicates the map, so edits to a copy do not reach the original. getModule
 * finds the owning module by walking up the parents.
 */
package org.jetbrains.jps.javaee.model.impl;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.jps.javaee.model.JpsJavaeeModuleExtension;
import org.jetbrains.jps.model.ex.JpsCompositeElementBase;
import org.jetbrains.jps.model.ex.JpsElementBase;
import org.jetbrains.jps.model.module.JpsModule;

public abstract class JpsJavaeeModuleExtensionBase<Self extends JpsJavaeeModuleExtensionBase<Self>> extends JpsCompositeElementBase<Self>
  implements JpsJavaeeModuleExtension {
  private final String myName;
  private final Map<String, String> myConfigFiles;

  protected JpsJavaeeModuleExtensionBase(@NotNull String name) {
    myName = name;
    myConfigFiles = new LinkedHashMap<>();
  }

  protected JpsJavaeeModuleExtensionBase(JpsJavaeeModuleExtensionBase<Self> original) {
    super(original);
    myName = original.myName;
    myConfigFiles = new LinkedHashMap<>(original.myConfigFiles);
  }

  @NotNull
  @Override
  public String getName() {
    return myName;
  }

  @NotNull
  @Override
  public Map<String, String> getConfigFiles() {
    // Returns the live map, so the config-file loader fills it directly.
    return myConfigFiles;
  }

  @Override
  public JpsModule getModule() {
    // Returns null when no ancestor is a module, e.g. before the extension is added to one.
    JpsElementBase<?> parent = getParent();
    while (parent != null && !(parent instanceof JpsModule)) parent = parent.getParent();
    return (JpsModule)parent;
  }
}
