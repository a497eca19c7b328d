// Stand-in for the IDE platform's resolve result holding an element and its validity.
package com.intellij.psi;

public class PsiElementResolveResult implements ResolveResult {
  private final PsiElement myElement;
  private final boolean myValidResult;

  public PsiElementResolveResult(PsiElement element, boolean validResult) {
    myElement = element;
    myValidResult = validResult;
  }

  public PsiElement getElement() {
    return myElement;
  }

  public boolean isValidResult() {
    return myValidResult;
  }

  public boolean equals(Object o) {
    return o instanceof PsiElementResolveResult && ((PsiElementResolveResult)o).myElement.equals(myElement)
           && ((PsiElementResolveResult)o).myValidResult == myValidResult;
  }

  public int hashCode() {
    return myElement.hashCode() * 2 + (myValidResult ? 1 : 0);
  }
}
