// Stand-in for the IDE platform's file helpers.
package com.intellij.openapi.util.io;

import gnu.trove.TObjectHashingStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileUtil {
  public static final TObjectHashingStrategy<String> PATH_HASHING_STRATEGY = new TObjectHashingStrategy<String>() {
    // Always case-sensitive; the platform ignores case on case-insensitive file systems.
    public int computeHashCode(String path) {
      return toSystemIndependentName(path).hashCode();
    }

    public boolean equals(String path1, String path2) {
      return toSystemIndependentName(path1).equals(toSystemIndependentName(path2));
    }
  };

  public static final TObjectHashingStrategy<File> FILE_HASHING_STRATEGY = new TObjectHashingStrategy<File>() {
    public int computeHashCode(File file) {
      return PATH_HASHING_STRATEGY.computeHashCode(file.getAbsolutePath());
    }

    public boolean equals(File file1, File file2) {
      return PATH_HASHING_STRATEGY.equals(file1.getAbsolutePath(), file2.getAbsolutePath());
    }
  };

  public static String toSystemIndependentName(String path) {
    return path.replace('\\', '/');
  }

  public static List<String> splitPath(String path) {
    return new ArrayList<>(Arrays.asList(path.split(File.separatorChar == '\\' ? "\\\\" : File.separator, -1)));
  }
}
