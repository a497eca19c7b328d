// Stand-in for the IDE platform's document.
package com.intellij.openapi.editor;

public class Document {
  private String myText;

  public Document(CharSequence text) {
    myText = text.toString();
  }

  public String getText() {
    return myText;
  }

  public void insertString(int offset, CharSequence text) {
    // Inserts without the write action the platform requires.
    myText = myText.substring(0, offset) + text + myText.substring(offset);
  }

  public int getLineNumber(int offset) {
    return (int)myText.chars().limit(offset).filter(c -> c == '\n').count();
  }
}
