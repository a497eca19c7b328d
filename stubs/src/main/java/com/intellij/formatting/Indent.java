// Stand-in for the IDE platform's formatter indent.
package com.intellij.formatting;

import org.jetbrains.annotations.NotNull;

public class Indent {
  private static final Indent NONE = new Indent("NONE");
  private static final Indent NORMAL = new Indent("NORMAL");

  private final String myType;

  private Indent(@NotNull String type) {
    myType = type;
  }

  @NotNull
  public static Indent getNoneIndent() {
    return NONE;
  }

  @NotNull
  public static Indent getNormalIndent() {
    return NORMAL;
  }

  @Override
  public String toString() {
    return myType;
  }
}
