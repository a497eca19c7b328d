package org.jetbrains.plugins.haml.highlighter;

import com.intellij.lexer.Lexer;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.intellij.psi.tree.IElementType;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.haml.lexer.HAMLLexer;
import org.jetbrains.plugins.haml.psi.HAMLTokenTypes;

public class HAMLSyntaxHighlighter implements SyntaxHighlighter, HAMLTokenTypes {
  private static final Map<IElementType, TextAttributesKey> ATTRIBUTES = new HashMap<IElementType, TextAttributesKey>();

  static {
    ATTRIBUTES.put(TAG_START, HAMLHighlighter.TAG);
    ATTRIBUTES.put(SELF_CLOSE, HAMLHighlighter.TAG);
    ATTRIBUTES.put(TAG_NAME, HAMLHighlighter.TAG_NAME);
    ATTRIBUTES.put(CLASS, HAMLHighlighter.CLASS);
    ATTRIBUTES.put(ID, HAMLHighlighter.ID);
    ATTRIBUTES.put(COMMENT, HAMLHighlighter.COMMENT);
    ATTRIBUTES.put(DOCTYPE, HAMLHighlighter.XHTML);
    ATTRIBUTES.put(CODE, HAMLHighlighter.INJECTED_CODE);
    ATTRIBUTES.put(RUBY_START, HAMLHighlighter.RUBY_START);
    ATTRIBUTES.put(TEXT, HAMLHighlighter.TEXT);
    ATTRIBUTES.put(LINE_CONTINUATION, HAMLHighlighter.LINE_CONTINUATION);
    ATTRIBUTES.put(OP_BRACE, HAMLHighlighter.PARENTHS);
    ATTRIBUTES.put(CL_BRACE, HAMLHighlighter.PARENTHS);
    ATTRIBUTES.put(OP_PARENTH, HAMLHighlighter.PARENTHS);
    ATTRIBUTES.put(CL_PARENTH, HAMLHighlighter.PARENTHS);
    ATTRIBUTES.put(SPACES_EATER, HAMLHighlighter.SPACES_EATER);
    ATTRIBUTES.put(FILTER, HAMLHighlighter.FILTER);
    ATTRIBUTES.put(FILTER_CONTENT, HAMLHighlighter.FILTER_CONTENT);
    ATTRIBUTES.put(STRING, HAMLHighlighter.STRING);
    ATTRIBUTES.put(STRING_INTERPOLATED, HAMLHighlighter.STRING_INTERPOLATED);
  }

  @NotNull
  public Lexer getHighlightingLexer() {
    return new HAMLLexer();
  }

  @NotNull
  public TextAttributesKey[] getTokenHighlights(IElementType tokenType) {
    final TextAttributesKey key = ATTRIBUTES.get(tokenType);
    return key == null ? new TextAttributesKey[0] : new TextAttributesKey[]{key};
  }
}
