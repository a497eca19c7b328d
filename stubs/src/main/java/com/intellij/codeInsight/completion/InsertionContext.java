// Stand-in for the IDE platform's insertion context of a chosen completion item.
package com.intellij.codeInsight.completion;

import com.intellij.openapi.editor.Editor;

import org.jetbrains.annotations.NotNull;

public class InsertionContext {
  private final Editor myEditor;
  private final int myTailOffset;

  public InsertionContext(@NotNull Editor editor, int tailOffset) {
    myEditor = editor;
    myTailOffset = tailOffset;
  }

  @NotNull
  public Editor getEditor() {
    return myEditor;
  }

  public int getTailOffset() {
    return myTailOffset;
  }
}
