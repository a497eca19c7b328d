// Stand-in for the build process's artifact helpers.
package org.jetbrains.jps.incremental.artifacts.impl;

import java.util.Arrays;
import java.util.List;

public class JpsArtifactUtil {
  private static final List<String> ARCHIVE_EXTENSIONS = Arrays.asList(".jar", ".war", ".ear", ".rar", ".zip");

  public static boolean isArchiveName(String name) {
    int dot = name.lastIndexOf('.');
    return dot > 0 && ARCHIVE_EXTENSIONS.contains(name.substring(dot).toLowerCase());
  }
}
