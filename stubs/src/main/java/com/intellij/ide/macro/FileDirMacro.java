// Stand-in for the IDE platform's $FileDir$ macro.
package com.intellij.ide.macro;

public class FileDirMacro {
  public String getName() {
    return "FileDir";
  }
}
