// Stand-in for the IDE platform's formatter indent.
package com.intellij.formatting;

public enum Indent {
  NONE, NORMAL;

  public static Indent getNoneIndent() {
    return NONE;
  }

  public static Indent getNormalIndent() {
    return NORMAL;
  }
}
