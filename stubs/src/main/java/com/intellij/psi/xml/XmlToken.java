// Stand-in for the IDE platform's XML token PSI.
package com.intellij.psi.xml;

import com.intellij.psi.tree.IElementType;

public interface XmlToken extends XmlElement {
  default IElementType getTokenType() {
    return getNode().getElementType();
  }
}
