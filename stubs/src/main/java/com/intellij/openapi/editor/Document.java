// Stand-in for the IDE platform's document.
package com.intellij.openapi.editor;

import org.jetbrains.annotations.NotNull;

public class Document {
  private String myText;

  public Document(@NotNull CharSequence text) {
    myText = text.toString();
  }

  @NotNull
  public String getText() {
    return myText;
  }

  public void insertString(int offset, @NotNull CharSequence text) {
    myText = myText.substring(0, offset) + text + myText.substring(offset);
  }

  public int getLineNumber(int offset) {
    return (int)myText.chars().limit(offset).filter(c -> c == '\n').count();
  }
}
