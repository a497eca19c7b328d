// Stand-in for the IDE platform's include record.
package com.intellij.psi.impl.include;

public class FileIncludeInfo {
  public static final FileIncludeInfo[] EMPTY = new FileIncludeInfo[0];

  public final String path;
  public final String fileName;

  public FileIncludeInfo(String path) {
    this.path = path;
    fileName = path.substring(path.lastIndexOf('/') + 1);
  }

  public String toString() {
    return path;
  }
}
