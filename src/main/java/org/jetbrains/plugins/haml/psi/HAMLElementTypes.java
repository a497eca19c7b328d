/*
 * Declares the root file type and the composite node types a HAML tree can hold. Each node type is
 * made through HAMLTokenTypes.type, so it belongs to HAMLLanguage. Nodes are matched by identity
 * against these constants, and the psi.impl classes pass the matching constant to their base
 * class.
 */
package org.jetbrains.plugins.haml.psi;

import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;

import org.jetbrains.plugins.haml.HAMLLanguage;

import static org.jetbrains.plugins.haml.psi.HAMLTokenTypes.type;

public interface HAMLElementTypes {
  /**
   * The root must be an IFileElementType, and the parser definition returns it as the file node
   * type.
   */
  IFileElementType HAML_FILE = new IFileElementType("HAML_FILE", HAMLLanguage.INSTANCE);
  IElementType HAML_DOCUMENT = type("HAML_DOCUMENT");
  IElementType HAML_TAG = type("HAML_TAG");
  IElementType HAML_CLASS_OR_ID = type("HAML_CLASS_OR_ID");
  IElementType HAML_ARGUMENT = type("HAML_ARGUMENT");
  IElementType HAML_ARGUMENT_VALUE = type("HAML_ARGUMENT_VALUE");
  IElementType HAML_DOCTYPE = type("HAML_DOCTYPE");
  IElementType HAML_PSEUDO_WHITESPACE = type("HAML_PSEUDO_WHITESPACE");
  IElementType XML_END_TAG_START = type("XML_END_TAG_START");
  IElementType XML_TAG_END = type("XML_TAG_END");
}
