/*
 * Maps each token type from the SASS highlighting lexer to at most one colour key. The static
 * initializer fills a table once, with several token types grouped under a shared key, and
 * getTokenHighlights only reads from it.
 */
package org.jetbrains.plugins.sass.highlighting;

import com.intellij.lexer.Lexer;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.intellij.psi.css.impl.CssElementTypes;
import com.intellij.psi.tree.IElementType;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.sass.lexer.SASSHighlighterLexer;
import org.jetbrains.plugins.sass.psi.SASSTokenTypes;
import org.jetbrains.plugins.scss.lexer.SCSSTokenTypes;

import static org.jetbrains.plugins.sass.highlighting.SASSHighlighter.*;

public class SASSSyntaxHighlighter implements SyntaxHighlighter, CssElementTypes {
  private static final Map<IElementType, TextAttributesKey> ATTRIBUTES = new HashMap<>();

  static {
    // A later put for the same token type replaces the earlier key, so if a type appears twice the
    // order of these lines decides its colour.
    put(KEYWORD, SCSSTokenTypes.KEYWORDS.getTypes());
    put(KEYWORD, SASSTokenTypes.KEYWORD, CSS_IMPORT_SYM, CSS_ATKEYWORD);
    put(EXTEND, SCSSTokenTypes.EXTEND_KEYWORD);
    put(DEFAULT, SCSSTokenTypes.DEFAULT);
    put(IMPORTANT, CSS_IMPORTANT);
    put(IDENTIFIER, CSS_IDENT);
    put(VARIABLE, SASSTokenTypes.VARIABLE);
    put(MIXIN, SASSTokenTypes.MIXIN);
    put(STRING, CSS_STRING_TOKEN);
    put(PROPERTY_NAME, CSS_PROPERTY_NAME);
    put(PROPERTY_VALUE, CSS_PROPERTY_VALUE);
    put(TAG_NAME, CSS_TAG_NAME);
    put(FUNCTION, CSS_FUNCTION_TOKEN);
    put(URL, CSS_URI);
    put(COMMENT, CSS_COMMENT, SCSSTokenTypes.LINE_COMMENT);
    put(NUMBER, CSS_NUMBER);
    put(COLOR, CSS_HASH);
  }

  /**
   * Binds every listed token type to the same key.
   */
  private static void put(TextAttributesKey key, IElementType... types) {
    for (IElementType type : types) ATTRIBUTES.put(type, key);
  }

  @NotNull
  public Lexer getHighlightingLexer() {
    return new SASSHighlighterLexer();
  }

  @NotNull
  public TextAttributesKey[] getTokenHighlights(IElementType tokenType) {
    final TextAttributesKey key = ATTRIBUTES.get(tokenType);
    // Token types not in the table get an empty array, meaning no special highlighting.
    return key == null ? new TextAttributesKey[0] : new TextAttributesKey[]{key};
  }
}
