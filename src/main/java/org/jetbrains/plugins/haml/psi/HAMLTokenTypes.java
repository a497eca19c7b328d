/*
 * Defines the token types a HAML lexer emits and the token set treated as comments. Most constants
 * are new IElementType instances tied to HAMLLanguage through type(). Whitespace and attribute
 * names reuse platform types, so code that checks those platform types also matches HAML tokens.
 */
package org.jetbrains.plugins.haml.psi;

import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.psi.xml.XmlTokenType;

import org.jetbrains.plugins.haml.HAMLLanguage;

public interface HAMLTokenTypes {
  IElementType WHITE_SPACE = TokenType.WHITE_SPACE;
  IElementType INDENT = type("INDENT");
  IElementType EOL = type("EOL");
  IElementType COMMENT = type("COMMENT");
  IElementType DOCTYPE = type("DOCTYPE");
  IElementType TAG_START = type("TAG_START");
  IElementType TAG_NAME = type("TAG_NAME");
  IElementType CLASS = type("CLASS");
  IElementType ID = type("ID");
  IElementType OP_BRACE = type("OP_BRACE");
  IElementType CL_BRACE = type("CL_BRACE");
  IElementType OP_PARENTH = type("OP_PARENTH");
  IElementType CL_PARENTH = type("CL_PARENTH");
  /**
   * Reusing the XML name type lets HAMLAttributeImpl find its name child by ATTRIBUTE_NAME.
   */
  IElementType ATTRIBUTE_NAME = XmlTokenType.XML_NAME;
  IElementType EQUALS = type("EQUALS");
  IElementType STRING = type("STRING");
  IElementType STRING_INTERPOLATED = type("STRING_INTERPOLATED");
  IElementType RUBY_START = type("RUBY_START");
  IElementType CODE = type("CODE");
  IElementType TEXT = type("TEXT");
  IElementType LINE_CONTINUATION = type("LINE_CONTINUATION");
  IElementType SPACES_EATER = type("SPACES_EATER");
  IElementType SELF_CLOSE = type("SELF_CLOSE");
  IElementType FILTER = type("FILTER");
  IElementType FILTER_CONTENT = type("FILTER_CONTENT");

  TokenSet COMMENTS = TokenSet.create(COMMENT);

  /**
   * Each call creates a distinct type, and types compare by identity, so two calls with the same
   * name give two unequal types; each constant must be created only once.
   */
  static IElementType type(String debugName) {
    return new IElementType(debugName, HAMLLanguage.INSTANCE);
  }
}
