// Stand-in for the IDE platform's formatter indent.
package com.intellij.formatting;

public class Indent {
  private static final Indent NONE = new Indent("NONE");
  private static final Indent NORMAL = new Indent("NORMAL");

  private final String myType;

  private Indent(String type) {
    myType = type;
  }

  public static Indent getNoneIndent() {
    return NONE;
  }

  public static Indent getNormalIndent() {
    return NORMAL;
  }

  @Override
  public String toString() {
    return myType;
  }
}
