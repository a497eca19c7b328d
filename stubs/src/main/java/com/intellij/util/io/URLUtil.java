// Stand-in for the IDE platform's URL utilities.
package com.intellij.util.io;

public class URLUtil {
  public static boolean containsScheme(String url) {
    return url.contains("://");
  }
}
