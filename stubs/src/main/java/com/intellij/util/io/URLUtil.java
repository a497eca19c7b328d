// Stand-in for the IDE platform's URL utilities.
package com.intellij.util.io;

import org.jetbrains.annotations.NotNull;

public class URLUtil {
  public static boolean containsScheme(@NotNull String url) {
    return url.contains("://");
  }
}
