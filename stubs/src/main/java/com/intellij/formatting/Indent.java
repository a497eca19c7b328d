// Stand-in for the IDE platform's formatter indent.
package com.intellij.formatting;

import org.jetbrains.annotations.NotNull;

public enum Indent {
  NONE, NORMAL;

  @NotNull
  public static Indent getNoneIndent() {
    return NONE;
  }

  @NotNull
  public static Indent getNormalIndent() {
    return NORMAL;
  }
}
