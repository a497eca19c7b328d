// Stand-in for the IDE platform's $FileDir$ macro.
package com.intellij.ide.macro;

import org.jetbrains.annotations.NotNull;

public class FileDirMacro {
  @NotNull
  public String getName() {
    return "FileDir";
  }
}
