// Stand-in for the IDE platform's $FileName$ macro.
package com.intellij.ide.macro;

import org.jetbrains.annotations.NotNull;

public class FileNameMacro {
  @NotNull
  public String getName() {
    return "FileName";
  }
}
