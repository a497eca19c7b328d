// Stand-in for the IDE platform's facts about the running system.
package com.intellij.openapi.util;

import java.util.Locale;

public class SystemInfo {
  private static final String OS_NAME = System.getProperty("os.name").toLowerCase(Locale.ENGLISH);

  public static final boolean isFileSystemCaseSensitive = !OS_NAME.startsWith("windows") && !OS_NAME.startsWith("mac");
}
