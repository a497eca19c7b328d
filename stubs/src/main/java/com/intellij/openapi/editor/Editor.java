// Stand-in for the IDE platform's editor: a document and its caret.
package com.intellij.openapi.editor;

import org.jetbrains.annotations.NotNull;

public class Editor {
  private final Document myDocument;
  private final CaretModel myCaretModel = new CaretModel();

  public Editor(@NotNull Document document) {
    myDocument = document;
  }

  @NotNull
  public Document getDocument() {
    return myDocument;
  }

  @NotNull
  public CaretModel getCaretModel() {
    return myCaretModel;
  }
}
