// Stand-in for the IDE platform's insertion context: the editor a chosen item went into, and where its text ends.
package com.intellij.codeInsight.completion;

import com.intellij.openapi.editor.Document;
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

  @NotNull
  public Document getDocument() {
    return myEditor.getDocument();
  }

  public int getTailOffset() {
    return myTailOffset;
  }
}
