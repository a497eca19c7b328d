// Stand-in for the IDE platform's editor highlighter.
package com.intellij.openapi.editor.highlighter;

public interface EditorHighlighter {
  void setText(CharSequence text);

  HighlighterIterator createIterator(int startOffset);
}
