/*
 * Highlights HAML by running a HAMLLexer and looking up each token type in a static table filled
 * once at class load. Token types missing from the table get no attributes.
 */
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
  private static final Map<IElementType, TextAttributesKey> ATTRIBUTES = new HashMap<>();

  static {
    // Several token types can share one key, e.g. TAG_START and SELF_CLOSE both use TAG.
    put(HAMLHighlighter.TAG, TAG_START, SELF_CLOSE);
    put(HAMLHighlighter.TAG_NAME, TAG_NAME);
    put(HAMLHighlighter.CLASS, CLASS);
    put(HAMLHighlighter.ID, ID);
    put(HAMLHighlighter.COMMENT, COMMENT);
    put(HAMLHighlighter.XHTML, DOCTYPE);
    put(HAMLHighlighter.INJECTED_CODE, CODE);
    put(HAMLHighlighter.RUBY_START, RUBY_START);
    put(HAMLHighlighter.TEXT, TEXT);
    put(HAMLHighlighter.LINE_CONTINUATION, LINE_CONTINUATION);
    put(HAMLHighlighter.PARENTHS, OP_BRACE, CL_BRACE, OP_PARENTH, CL_PARENTH);
    put(HAMLHighlighter.SPACES_EATER, SPACES_EATER);
    put(HAMLHighlighter.FILTER, FILTER);
    put(HAMLHighlighter.FILTER_CONTENT, FILTER_CONTENT);
    put(HAMLHighlighter.STRING, STRING);
    put(HAMLHighlighter.STRING_INTERPOLATED, STRING_INTERPOLATED);
  }

  private static void put(TextAttributesKey key, IElementType... types) {
    // A type put under two keys would keep the later one.
    for (IElementType type : types) ATTRIBUTES.put(type, key);
  }

  @NotNull
  public Lexer getHighlightingLexer() {
    // A new lexer for each call, since a lexer holds the token lists of the text it last lexed.
    return new HAMLLexer();
  }

  @NotNull
  public TextAttributesKey[] getTokenHighlights(IElementType tokenType) {
    TextAttributesKey key = ATTRIBUTES.get(tokenType);
    // Unmapped types such as WHITE_SPACE, INDENT, EOL, EQUALS and ATTRIBUTE_NAME get an empty
    // array.
    return key == null ? new TextAttributesKey[0] : new TextAttributesKey[]{key};
  }
}
