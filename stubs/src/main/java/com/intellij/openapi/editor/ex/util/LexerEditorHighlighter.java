// Stand-in for the IDE platform's lexer editor highlighter.
package com.intellij.openapi.editor.ex.util;

import com.intellij.lexer.Lexer;
import com.intellij.openapi.editor.colors.EditorColorsScheme;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.editor.highlighter.EditorHighlighter;
import com.intellij.openapi.editor.highlighter.HighlighterIterator;
import com.intellij.openapi.editor.markup.TextAttributes;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.intellij.psi.tree.IElementType;

public class LexerEditorHighlighter implements EditorHighlighter {
  private final SyntaxHighlighter myHighlighter;
  private final EditorColorsScheme myScheme;
  private CharSequence myText = "";

  public LexerEditorHighlighter(SyntaxHighlighter highlighter, EditorColorsScheme scheme) {
    myHighlighter = highlighter;
    myScheme = scheme;
  }

  public void setText(CharSequence text) {
    myText = text;
  }

  public HighlighterIterator createIterator(int startOffset) {
    Lexer lexer = myHighlighter.getHighlightingLexer();
    // The text is lexed again from its start for every iterator; the platform reuses the segments
    // it lexed in setText.
    lexer.start(myText);
    while (lexer.getTokenType() != null && lexer.getTokenEnd() <= startOffset) lexer.advance();
    return new HighlighterIterator() {
      public TextAttributes getTextAttributes() {
        // The first non-null attributes win, where the platform merges the attributes of all keys.
        for (TextAttributesKey key : myHighlighter.getTokenHighlights(lexer.getTokenType())) {
          TextAttributes attributes = myScheme.getAttributes(key);
          if (attributes != null) return attributes;
        }
        return null;
      }

      public int getStart() {
        return lexer.getTokenStart();
      }

      public int getEnd() {
        return lexer.getTokenEnd();
      }

      public IElementType getTokenType() {
        return lexer.getTokenType();
      }

      public void advance() {
        lexer.advance();
      }

      public boolean atEnd() {
        return lexer.getTokenType() == null;
      }
    };
  }
}
