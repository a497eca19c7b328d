package org.jetbrains.plugins.haml.psi;

import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;

import org.jetbrains.plugins.haml.HAMLLanguage;

public interface HAMLElementTypes {
  IFileElementType HAML_FILE = new IFileElementType("HAML_FILE", HAMLLanguage.INSTANCE);
  IElementType HAML_DOCUMENT = new IElementType("HAML_DOCUMENT", HAMLLanguage.INSTANCE);
  IElementType HAML_TAG = new IElementType("HAML_TAG", HAMLLanguage.INSTANCE);
  IElementType HAML_CLASS_OR_ID = new IElementType("HAML_CLASS_OR_ID", HAMLLanguage.INSTANCE);
  IElementType HAML_ARGUMENT = new IElementType("HAML_ARGUMENT", HAMLLanguage.INSTANCE);
  IElementType HAML_ARGUMENT_VALUE = new IElementType("HAML_ARGUMENT_VALUE", HAMLLanguage.INSTANCE);
  IElementType HAML_DOCTYPE = new IElementType("HAML_DOCTYPE", HAMLLanguage.INSTANCE);
  IElementType HAML_PSEUDO_WHITESPACE = new IElementType("HAML_PSEUDO_WHITESPACE", HAMLLanguage.INSTANCE);
  IElementType XML_END_TAG_START = new IElementType("XML_END_TAG_START", HAMLLanguage.INSTANCE);
  IElementType XML_TAG_END = new IElementType("XML_TAG_END", HAMLLanguage.INSTANCE);
}
