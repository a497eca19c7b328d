package org.jetbrains.jps.javaee.model.impl;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.jps.javaee.model.JpsJavaeeModuleExtension;
import org.jetbrains.jps.model.ex.JpsCompositeElementBase;
import org.jetbrains.jps.model.ex.JpsElementBase;
import org.jetbrains.jps.model.module.JpsModule;

/**
 * State shared by the Java EE facet extensions: the facet name and its config files; the module is
 * the one the extension was added to.
 */
public abstract class JpsJavaeeModuleExtensionBase<Self extends JpsJavaeeModuleExtensionBase<Self>> extends JpsCompositeElementBase<Self>
  implements JpsJavaeeModuleExtension {
  private final String myName;
  private final Map<String, String> myConfigFiles;

  protected JpsJavaeeModuleExtensionBase(@NotNull String name) {
    myName = name;
    myConfigFiles = new LinkedHashMap<String, String>();
  }

  protected JpsJavaeeModuleExtensionBase(JpsJavaeeModuleExtensionBase<Self> original) {
    super(original);
    myName = original.myName;
    myConfigFiles = new LinkedHashMap<String, String>(original.myConfigFiles);
  }

  @NotNull
  @Override
  public String getName() {
    return myName;
  }

  @NotNull
  @Override
  public Map<String, String> getConfigFiles() {
    return myConfigFiles;
  }

  @Nullable
  @Override
  public JpsModule getModule() {
    JpsElementBase<?> parent = getParent();
    while (parent != null && !(parent instanceof JpsModule)) {
      parent = parent.getParent();
    }
    return (JpsModule)parent;
  }
}
