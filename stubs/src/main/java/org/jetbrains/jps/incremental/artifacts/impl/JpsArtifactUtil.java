// Stand-in for the build process's artifact helpers.
package org.jetbrains.jps.incremental.artifacts.impl;

public class JpsArtifactUtil {
  public static boolean isArchiveName(String name) {
    return name.matches("(?i).+\\.(jar|war|ear|rar|zip)");
  }
}
