// Stand-in for the IDE platform's parse error node.
package com.intellij.psi.impl.source.tree;

import com.intellij.psi.TokenType;

import org.jetbrains.annotations.NotNull;

public class PsiErrorElementImpl extends CompositePsiElement {
  private final String myErrorDescription;

  public PsiErrorElementImpl(@NotNull String errorDescription) {
    super(TokenType.ERROR_ELEMENT);
    myErrorDescription = errorDescription;
  }

  @NotNull
  public String getErrorDescription() {
    return myErrorDescription;
  }
}
