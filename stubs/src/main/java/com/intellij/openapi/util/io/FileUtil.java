// Stand-in for the IDE platform's file path utilities.
package com.intellij.openapi.util.io;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FileUtil {
  @NotNull
  public static List<String> splitPath(@NotNull String path) {
    return new ArrayList<>(Arrays.asList(path.split(File.separatorChar == '\\' ? "\\\\" : File.separator, -1)));
  }
}
