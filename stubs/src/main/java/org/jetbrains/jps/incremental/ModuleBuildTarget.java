// Stand-in for the build process's target that compiles a module.
package org.jetbrains.jps.incremental;

import java.util.Objects;

import org.jetbrains.jps.builders.ModuleBasedTarget;
import org.jetbrains.jps.builders.java.JavaModuleBuildTargetType;
import org.jetbrains.jps.model.module.JpsModule;

public class ModuleBuildTarget extends ModuleBasedTarget<Object> {
  private final JpsModule myModule;
  private final JavaModuleBuildTargetType myTargetType;

  public ModuleBuildTarget(JpsModule module, JavaModuleBuildTargetType targetType) {
    myModule = module;
    myTargetType = targetType;
  }

  public boolean equals(Object o) {
    return o instanceof ModuleBuildTarget && myModule == ((ModuleBuildTarget)o).myModule && myTargetType == ((ModuleBuildTarget)o).myTargetType;
  }

  public int hashCode() {
    return Objects.hash(myModule, myTargetType);
  }
}
