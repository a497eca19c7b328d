// Stand-in for the IDE platform's text attributes.
package com.intellij.openapi.editor.markup;

import java.awt.Color;

public class TextAttributes {
  /**
   * Only a foreground colour is kept; the platform class has more attributes.
   */
  private Color myForegroundColor;

  public void setForegroundColor(Color color) {
    myForegroundColor = color;
  }

  public TextAttributes clone() {
    TextAttributes copy = new TextAttributes();
    copy.myForegroundColor = myForegroundColor;
    return copy;
  }
}
