// Stand-in for the build process's index of build targets.
package org.jetbrains.jps.builders;

import java.util.Collection;
import java.util.List;

import org.jetbrains.jps.builders.java.JavaModuleBuildTargetType;
import org.jetbrains.jps.incremental.ModuleBuildTarget;
import org.jetbrains.jps.model.module.JpsModule;

public class BuildTargetIndex {
  /**
   * The selector is ignored and a single production target is always returned, unlike the build
   * process's index, which filters by selector.
   */
  public Collection<ModuleBasedTarget<?>> getModuleBasedTargets(JpsModule module, BuildTargetRegistry.ModuleTargetSelector selector) {
    return List.of(new ModuleBuildTarget(module, JavaModuleBuildTargetType.PRODUCTION));
  }
}
