/*
 * Declares the token types the SCSS lexer produces beyond plain CSS, plus one set grouping the
 * directive keywords. Each type is a shared constant that the parser compares by identity.
 */
package org.jetbrains.plugins.scss.lexer;

import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

import org.jetbrains.plugins.scss.SCSSElementType;

public interface SCSSTokenTypes {
  IElementType VARIABLE = new SCSSElementType("SCSS_VARIABLE_TOKEN");
  IElementType LINE_COMMENT = new SCSSElementType("SCSS_LINE_COMMENT");
  IElementType AMPERSAND = new SCSSElementType("SCSS_AMPERSAND");
  IElementType DEFAULT = new SCSSElementType("SCSS_DEFAULT");

  IElementType MIXIN_KEYWORD = new SCSSElementType("@mixin");
  IElementType INCLUDE_KEYWORD = new SCSSElementType("@include");
  IElementType FUNCTION_KEYWORD = new SCSSElementType("@function");
  IElementType RETURN_KEYWORD = new SCSSElementType("@return");
  IElementType EXTEND_KEYWORD = new SCSSElementType("@extend");
  IElementType IF_KEYWORD = new SCSSElementType("@if");
  IElementType ELSE_KEYWORD = new SCSSElementType("@else");
  IElementType FOR_KEYWORD = new SCSSElementType("@for");
  IElementType EACH_KEYWORD = new SCSSElementType("@each");
  IElementType WHILE_KEYWORD = new SCSSElementType("@while");

  /**
   * Groups the ten @-directive tokens with DEFAULT, so any membership test on this set treats
   * DEFAULT like a keyword even though its debug name has no @ prefix.
   */
  TokenSet KEYWORDS = TokenSet.create(MIXIN_KEYWORD, INCLUDE_KEYWORD, FUNCTION_KEYWORD, RETURN_KEYWORD, EXTEND_KEYWORD, IF_KEYWORD,
                                      ELSE_KEYWORD, FOR_KEYWORD, EACH_KEYWORD, WHILE_KEYWORD, DEFAULT);
}
