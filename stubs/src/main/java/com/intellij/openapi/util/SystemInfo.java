// Stand-in for the IDE platform's facts about the running system.
package com.intellij.openapi.util;

public class SystemInfo {
  public static final boolean isFileSystemCaseSensitive = !System.getProperty("os.name").toLowerCase().matches("(windows|mac).*");
}
