// Stand-in for the IDE platform's $FileName$ macro.
package com.intellij.ide.macro;

public class FileNameMacro {
  public String getName() {
    return "FileName";
  }
}
