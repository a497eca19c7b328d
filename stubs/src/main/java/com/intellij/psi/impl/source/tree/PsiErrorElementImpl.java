// Stand-in for the IDE platform's parse error node.
package com.intellij.psi.impl.source.tree;

import com.intellij.psi.TokenType;

public class PsiErrorElementImpl extends CompositePsiElement {
  public PsiErrorElementImpl(String errorDescription) {
    super(TokenType.ERROR_ELEMENT);
  }
}
