// Stand-in for the IDE platform's annotation.
package com.intellij.lang.annotation;

import com.intellij.openapi.editor.colors.TextAttributesKey;

public class Annotation {
  private final int myStartOffset;
  private final int myEndOffset;
  private final HighlightSeverity mySeverity;
  private final String myMessage;
  private TextAttributesKey myTextAttributes;

  public Annotation(int startOffset, int endOffset, HighlightSeverity severity, String message) {
    myStartOffset = startOffset;
    myEndOffset = endOffset;
    mySeverity = severity;
    myMessage = message;
  }

  public int getStartOffset() {
    return myStartOffset;
  }

  public int getEndOffset() {
    return myEndOffset;
  }

  public HighlightSeverity getSeverity() {
    return mySeverity;
  }

  public String getMessage() {
    return myMessage;
  }

  public TextAttributesKey getTextAttributes() {
    return myTextAttributes;
  }

  public void setTextAttributes(TextAttributesKey textAttributes) {
    myTextAttributes = textAttributes;
  }
}
