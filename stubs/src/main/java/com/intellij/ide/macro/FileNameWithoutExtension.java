// Stand-in for the IDE platform's $FileNameWithoutExtension$ macro.
package com.intellij.ide.macro;

public class FileNameWithoutExtension {
  public String getName() {
    return "FileNameWithoutExtension";
  }
}
