// Stand-in for the IDE platform's XML token types.
package com.intellij.psi.xml;

import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.xml.IXmlLeafElementType;

public interface XmlTokenType {
  IElementType XML_NAME = new IXmlLeafElementType("XML_NAME");
  IElementType XML_END_TAG_START = new IXmlLeafElementType("XML_END_TAG_START");
  IElementType XML_TAG_END = new IXmlLeafElementType("XML_TAG_END");
}
