// Stand-in for the IDE's CSS support: CSS token and element types.
package com.intellij.psi.css.impl;

import com.intellij.psi.tree.IElementType;

public interface CssElementTypes {
  IElementType CSS_WHITE_SPACE = new IElementType("CSS_WHITE_SPACE", null);
  IElementType CSS_COMMENT = new IElementType("CSS_COMMENT", null);
  IElementType CSS_IDENT = new IElementType("CSS_IDENT", null);
  IElementType CSS_NUMBER = new IElementType("CSS_NUMBER", null);
  IElementType CSS_STRING_TOKEN = new IElementType("CSS_STRING_TOKEN", null);
  IElementType CSS_HASH = new IElementType("CSS_HASH", null);
  IElementType CSS_FUNCTION_TOKEN = new IElementType("CSS_FUNCTION_TOKEN", null);
  IElementType CSS_ATKEYWORD = new IElementType("CSS_ATKEYWORD", null);
  IElementType CSS_IMPORT_SYM = new IElementType("CSS_IMPORT_SYM", null);
  IElementType CSS_IMPORTANT = new IElementType("CSS_IMPORTANT", null);
  IElementType CSS_COLON = new IElementType("CSS_COLON", null);
  IElementType CSS_SEMICOLON = new IElementType("CSS_SEMICOLON", null);
  IElementType CSS_LBRACE = new IElementType("CSS_LBRACE", null);
  IElementType CSS_RBRACE = new IElementType("CSS_RBRACE", null);
  IElementType CSS_LPAREN = new IElementType("CSS_LPAREN", null);
  IElementType CSS_RPAREN = new IElementType("CSS_RPAREN", null);
  IElementType CSS_COMMA = new IElementType("CSS_COMMA", null);
  IElementType CSS_PERIOD = new IElementType("CSS_PERIOD", null);
  IElementType CSS_PERCENT = new IElementType("CSS_PERCENT", null);
  IElementType CSS_EQ = new IElementType("CSS_EQ", null);
  IElementType CSS_PLUS = new IElementType("CSS_PLUS", null);
  IElementType CSS_MINUS = new IElementType("CSS_MINUS", null);
  IElementType CSS_ASTERISK = new IElementType("CSS_ASTERISK", null);
  IElementType CSS_SLASH = new IElementType("CSS_SLASH", null);
  IElementType CSS_GT = new IElementType("CSS_GT", null);
  IElementType CSS_BAD_CHARACTER = new IElementType("CSS_BAD_CHARACTER", null);
  IElementType CSS_PROPERTY_NAME = new IElementType("CSS_PROPERTY_NAME", null);
  IElementType CSS_PROPERTY_VALUE = new IElementType("CSS_PROPERTY_VALUE", null);
  IElementType CSS_TAG_NAME = new IElementType("CSS_TAG_NAME", null);

  IElementType CSS_STYLESHEET = new IElementType("CSS_STYLESHEET", null);
  IElementType CSS_RULESET_LIST = new IElementType("CSS_RULESET_LIST", null);
  IElementType CSS_RULESET = new IElementType("CSS_RULESET", null);
  IElementType CSS_SELECTOR_LIST = new IElementType("CSS_SELECTOR_LIST", null);
  IElementType CSS_SELECTOR = new IElementType("CSS_SELECTOR", null);
  IElementType CSS_DECLARATION_BLOCK = new IElementType("CSS_DECLARATION_BLOCK", null);
  IElementType CSS_DECLARATION = new IElementType("CSS_DECLARATION", null);
  IElementType CSS_TERM_LIST = new IElementType("CSS_TERM_LIST", null);
  IElementType CSS_FUNCTION = new IElementType("CSS_FUNCTION", null);
  IElementType CSS_STRING = new IElementType("CSS_STRING", null);
  IElementType CSS_IMPORT = new IElementType("CSS_IMPORT", null);
}
