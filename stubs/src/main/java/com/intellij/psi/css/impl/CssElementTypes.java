// Stand-in for the IDE's CSS support.
package com.intellij.psi.css.impl;

import com.intellij.psi.tree.IElementType;

public interface CssElementTypes {
  IElementType CSS_WHITE_SPACE = type("CSS_WHITE_SPACE");
  IElementType CSS_COMMENT = type("CSS_COMMENT");
  IElementType CSS_IDENT = type("CSS_IDENT");
  IElementType CSS_NUMBER = type("CSS_NUMBER");
  IElementType CSS_STRING_TOKEN = type("CSS_STRING_TOKEN");
  IElementType CSS_HASH = type("CSS_HASH");
  IElementType CSS_FUNCTION_TOKEN = type("CSS_FUNCTION_TOKEN");
  IElementType CSS_URI = type("CSS_URI");
  IElementType CSS_ATKEYWORD = type("CSS_ATKEYWORD");
  IElementType CSS_IMPORT_SYM = type("CSS_IMPORT_SYM");
  IElementType CSS_IMPORTANT = type("CSS_IMPORTANT");
  IElementType CSS_COLON = type("CSS_COLON");
  IElementType CSS_SEMICOLON = type("CSS_SEMICOLON");
  IElementType CSS_LBRACE = type("CSS_LBRACE");
  IElementType CSS_RBRACE = type("CSS_RBRACE");
  IElementType CSS_LPAREN = type("CSS_LPAREN");
  IElementType CSS_RPAREN = type("CSS_RPAREN");
  IElementType CSS_COMMA = type("CSS_COMMA");
  IElementType CSS_PERIOD = type("CSS_PERIOD");
  IElementType CSS_PERCENT = type("CSS_PERCENT");
  IElementType CSS_EQ = type("CSS_EQ");
  IElementType CSS_PLUS = type("CSS_PLUS");
  IElementType CSS_MINUS = type("CSS_MINUS");
  IElementType CSS_ASTERISK = type("CSS_ASTERISK");
  IElementType CSS_SLASH = type("CSS_SLASH");
  IElementType CSS_GT = type("CSS_GT");
  IElementType CSS_BAD_CHARACTER = type("CSS_BAD_CHARACTER");
  IElementType CSS_PROPERTY_NAME = type("CSS_PROPERTY_NAME");
  IElementType CSS_PROPERTY_VALUE = type("CSS_PROPERTY_VALUE");
  IElementType CSS_TAG_NAME = type("CSS_TAG_NAME");

  IElementType CSS_STYLESHEET = type("CSS_STYLESHEET");
  IElementType CSS_RULESET_LIST = type("CSS_RULESET_LIST");
  IElementType CSS_RULESET = type("CSS_RULESET");
  IElementType CSS_SELECTOR_LIST = type("CSS_SELECTOR_LIST");
  IElementType CSS_SELECTOR = type("CSS_SELECTOR");
  IElementType CSS_DECLARATION_BLOCK = type("CSS_DECLARATION_BLOCK");
  IElementType CSS_DECLARATION = type("CSS_DECLARATION");
  IElementType CSS_TERM_LIST = type("CSS_TERM_LIST");
  IElementType CSS_FUNCTION = type("CSS_FUNCTION");
  IElementType CSS_STRING = type("CSS_STRING");
  IElementType CSS_IMPORT = type("CSS_IMPORT");

  /**
   * Every type here has a null language, unlike the platform's CSS element types, which belong to
   * the CSS language.
   */
  private static IElementType type(String name) {
    return new IElementType(name, null);
  }
}
