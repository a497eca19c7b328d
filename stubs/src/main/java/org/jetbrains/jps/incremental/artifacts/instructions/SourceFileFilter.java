// Stand-in for the build process's filter of the files an instruction copies.
package org.jetbrains.jps.incremental.artifacts.instructions;

import java.io.IOException;

import org.jetbrains.jps.cmdline.ProjectDescriptor;

public abstract class SourceFileFilter {
  public abstract boolean accept(String sourcePath);

  public boolean shouldBeCopied(String sourcePath, ProjectDescriptor projectDescriptor) throws IOException {
    return true;
  }
}
