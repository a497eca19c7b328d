/*
 * Token types for SASS. Most are aliases of CSS or SCSS types so shared code recognizes them,
 * while EOL, INDENT, KEYWORD and MIXIN are new SASS-only types.
 */
package org.jetbrains.plugins.sass.psi;

import com.intellij.psi.css.impl.CssElementTypes;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

import org.jetbrains.plugins.scss.lexer.SCSSTokenTypes;

public interface SASSTokenTypes {
  IElementType IDENTIFIER = CssElementTypes.CSS_IDENT;
  IElementType NUMBER = CssElementTypes.CSS_NUMBER;
  IElementType COLON = CssElementTypes.CSS_COLON;
  /**
   * The lexer turns '=' into CSS_EQ, so SASSParser's EQUALS check matches it.
   */
  IElementType EQUALS = CssElementTypes.CSS_EQ;
  IElementType VARIABLE = SCSSTokenTypes.VARIABLE;
  IElementType WHITE_SPACE = CssElementTypes.CSS_WHITE_SPACE;
  IElementType EOL = new SASSElementType("EOL");
  IElementType INDENT = new SASSElementType("INDENT");
  IElementType KEYWORD = new SASSElementType("KEYWORD");
  IElementType MIXIN = new SASSElementType("MIXIN");

  TokenSet WHITESPACE_TOKENS = TokenSet.create(WHITE_SPACE, EOL, INDENT);
  TokenSet COMMENTS = TokenSet.create(SCSSTokenTypes.LINE_COMMENT);
}
