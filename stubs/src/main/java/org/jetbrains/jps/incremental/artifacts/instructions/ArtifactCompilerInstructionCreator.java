// Stand-in for the build process's creator of copy instructions into an artifact's output directory.
package org.jetbrains.jps.incremental.artifacts.instructions;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.jps.cmdline.ProjectDescriptor;

public class ArtifactCompilerInstructionCreator {
  private final File myOutputDirectory;
  private final List<Map.Entry<File, SourceFileFilter>> myInstructions = new ArrayList<>();

  public ArtifactCompilerInstructionCreator(File outputDirectory) {
    myOutputDirectory = outputDirectory;
  }

  public void addDirectoryCopyInstructions(File directory, SourceFileFilter filter) {
    myInstructions.add(Map.entry(directory, filter));
  }

  /**
   * Copies the files straight away; the build process's creator has no such method and only
   * records instructions, which its artifact builder runs later.
   */
  public void copyFiles(ProjectDescriptor projectDescriptor) throws IOException {
    for (Map.Entry<File, SourceFileFilter> instruction : myInstructions) {
      copyChildren(instruction.getKey(), myOutputDirectory, instruction.getValue(), projectDescriptor);
    }
  }

  private static void copyChildren(File from, File to, SourceFileFilter filter, ProjectDescriptor projectDescriptor) throws IOException {
    File[] children = from.listFiles();
    if (children == null) return;
    for (File child : children) {
      String path = child.getPath();
      if (!filter.accept(path) || !filter.shouldBeCopied(path, projectDescriptor)) continue;
      File target = new File(to, child.getName());
      if (child.isDirectory()) {
        copyChildren(child, target, filter, projectDescriptor);
      }
      else {
        to.mkdirs();
        Files.copy(child.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }
}
