// Stand-in for the build process's state of the project being built.
package org.jetbrains.jps.cmdline;

import org.jetbrains.jps.builders.BuildTargetIndex;
import org.jetbrains.jps.incremental.storage.BuildDataManager;

public class ProjectDescriptor {
  public final BuildDataManager dataManager = new BuildDataManager();
  private final BuildTargetIndex myBuildTargetIndex = new BuildTargetIndex();

  public BuildTargetIndex getBuildTargetIndex() {
    return myBuildTargetIndex;
  }
}
