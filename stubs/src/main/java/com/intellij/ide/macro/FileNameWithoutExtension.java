// Stand-in for the IDE platform's $FileNameWithoutExtension$ macro.
package com.intellij.ide.macro;

import org.jetbrains.annotations.NotNull;

public class FileNameWithoutExtension {
  @NotNull
  public String getName() {
    return "FileNameWithoutExtension";
  }
}
