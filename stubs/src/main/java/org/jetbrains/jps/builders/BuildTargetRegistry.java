// Stand-in for the build process's registry of build targets.
package org.jetbrains.jps.builders;

public interface BuildTargetRegistry {
  enum ModuleTargetSelector {
    PRODUCTION
  }
}
