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

public class SASSSyntaxHighlighter implements SyntaxHighlighter, CssElementTypes {
  private static final Map<IElementType, TextAttributesKey> ATTRIBUTES = new HashMap<IElementType, TextAttributesKey>();

  static {
    for (IElementType keyword : SCSSTokenTypes.KEYWORDS.getTypes()) {
      ATTRIBUTES.put(keyword, SASSHighlighter.KEYWORD);
    }
    ATTRIBUTES.put(SASSTokenTypes.KEYWORD, SASSHighlighter.KEYWORD);
    ATTRIBUTES.put(CSS_IMPORT_SYM, SASSHighlighter.KEYWORD);
    ATTRIBUTES.put(CSS_ATKEYWORD, SASSHighlighter.KEYWORD);
    ATTRIBUTES.put(SCSSTokenTypes.EXTEND_KEYWORD, SASSHighlighter.EXTEND);
    ATTRIBUTES.put(SCSSTokenTypes.DEFAULT, SASSHighlighter.DEFAULT);
    ATTRIBUTES.put(CSS_IMPORTANT, SASSHighlighter.IMPORTANT);
    ATTRIBUTES.put(CSS_IDENT, SASSHighlighter.IDENTIFIER);
    ATTRIBUTES.put(SASSTokenTypes.VARIABLE, SASSHighlighter.VARIABLE);
    ATTRIBUTES.put(SASSTokenTypes.MIXIN, SASSHighlighter.MIXIN);
    ATTRIBUTES.put(CSS_STRING_TOKEN, SASSHighlighter.STRING);
    ATTRIBUTES.put(CSS_PROPERTY_NAME, SASSHighlighter.PROPERTY_NAME);
    ATTRIBUTES.put(CSS_PROPERTY_VALUE, SASSHighlighter.PROPERTY_VALUE);
    ATTRIBUTES.put(CSS_TAG_NAME, SASSHighlighter.TAG_NAME);
    ATTRIBUTES.put(CSS_FUNCTION_TOKEN, SASSHighlighter.FUNCTION);
    ATTRIBUTES.put(CSS_COMMENT, SASSHighlighter.COMMENT);
    ATTRIBUTES.put(SCSSTokenTypes.LINE_COMMENT, SASSHighlighter.COMMENT);
    ATTRIBUTES.put(CSS_NUMBER, SASSHighlighter.NUMBER);
    ATTRIBUTES.put(CSS_HASH, SASSHighlighter.COLOR);
  }

  @NotNull
  public Lexer getHighlightingLexer() {
    return new SASSHighlighterLexer();
  }

  @NotNull
  public TextAttributesKey[] getTokenHighlights(IElementType tokenType) {
    final TextAttributesKey key = ATTRIBUTES.get(tokenType);
    return key == null ? new TextAttributesKey[0] : new TextAttributesKey[]{key};
  }
}
