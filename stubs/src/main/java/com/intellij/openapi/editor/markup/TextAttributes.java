// Stand-in for the IDE platform's text attributes.
package com.intellij.openapi.editor.markup;

import java.awt.Color;

public class TextAttributes implements Cloneable {
  private Color myForegroundColor;

  public void setForegroundColor(Color color) {
    myForegroundColor = color;
  }

  @Override
  public TextAttributes clone() {
    try {
      return (TextAttributes)super.clone();
    }
    catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }
}
