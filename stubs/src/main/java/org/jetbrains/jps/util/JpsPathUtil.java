// Stand-in for the build process's path and url helpers.
package org.jetbrains.jps.util;

import java.io.File;
import java.util.Set;

public class JpsPathUtil {
  private static final String FILE_PREFIX = "file://";

  public static File urlToFile(String url) {
    return new File(url.startsWith(FILE_PREFIX) ? url.substring(FILE_PREFIX.length()) : url);
  }

  public static boolean isUnder(Set<File> ancestors, File file) {
    for (File current = file; current != null; current = current.getParentFile()) {
      if (ancestors.contains(current)) return true;
    }
    return false;
  }
}
