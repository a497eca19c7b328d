package org.jetbrains.plugins.haml.psi;

import com.intellij.psi.TokenType;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.psi.xml.XmlTokenType;

import org.jetbrains.plugins.haml.HAMLLanguage;

public interface HAMLTokenTypes {
  IElementType WHITE_SPACE = TokenType.WHITE_SPACE;
  IElementType INDENT = new IElementType("INDENT", HAMLLanguage.INSTANCE);
  IElementType EOL = new IElementType("EOL", HAMLLanguage.INSTANCE);
  IElementType COMMENT = new IElementType("COMMENT", HAMLLanguage.INSTANCE);
  IElementType DOCTYPE = new IElementType("DOCTYPE", HAMLLanguage.INSTANCE);
  IElementType TAG_START = new IElementType("TAG_START", HAMLLanguage.INSTANCE);
  IElementType TAG_NAME = new IElementType("TAG_NAME", HAMLLanguage.INSTANCE);
  IElementType CLASS = new IElementType("CLASS", HAMLLanguage.INSTANCE);
  IElementType ID = new IElementType("ID", HAMLLanguage.INSTANCE);
  IElementType OP_BRACE = new IElementType("OP_BRACE", HAMLLanguage.INSTANCE);
  IElementType CL_BRACE = new IElementType("CL_BRACE", HAMLLanguage.INSTANCE);
  IElementType OP_PARENTH = new IElementType("OP_PARENTH", HAMLLanguage.INSTANCE);
  IElementType CL_PARENTH = new IElementType("CL_PARENTH", HAMLLanguage.INSTANCE);
  IElementType ATTRIBUTE_NAME = XmlTokenType.XML_NAME;
  IElementType EQUALS = new IElementType("EQUALS", HAMLLanguage.INSTANCE);
  IElementType STRING = new IElementType("STRING", HAMLLanguage.INSTANCE);
  IElementType STRING_INTERPOLATED = new IElementType("STRING_INTERPOLATED", HAMLLanguage.INSTANCE);
  IElementType RUBY_START = new IElementType("RUBY_START", HAMLLanguage.INSTANCE);
  IElementType CODE = new IElementType("CODE", HAMLLanguage.INSTANCE);
  IElementType TEXT = new IElementType("TEXT", HAMLLanguage.INSTANCE);
  IElementType LINE_CONTINUATION = new IElementType("LINE_CONTINUATION", HAMLLanguage.INSTANCE);
  IElementType SPACES_EATER = new IElementType("SPACES_EATER", HAMLLanguage.INSTANCE);
  IElementType SELF_CLOSE = new IElementType("SELF_CLOSE", HAMLLanguage.INSTANCE);
  IElementType FILTER = new IElementType("FILTER", HAMLLanguage.INSTANCE);
  IElementType FILTER_CONTENT = new IElementType("FILTER_CONTENT", HAMLLanguage.INSTANCE);

  TokenSet COMMENTS = TokenSet.create(COMMENT);
}
