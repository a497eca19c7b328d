// Stand-in for the IDE platform's editor highlighter.
package com.intellij.openapi.editor.highlighter;

import org.jetbrains.annotations.NotNull;

public interface EditorHighlighter {
  void setText(@NotNull CharSequence text);

  @NotNull
  HighlighterIterator createIterator(int startOffset);
}
