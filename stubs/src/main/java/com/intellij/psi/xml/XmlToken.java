// Stand-in for the IDE platform's token PSI.
package com.intellij.psi.xml;

import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;

public interface XmlToken extends PsiElement {
  default IElementType getTokenType() {
    return getNode().getElementType();
  }
}
