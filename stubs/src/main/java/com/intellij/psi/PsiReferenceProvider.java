// Stand-in for the IDE platform's reference provider.
package com.intellij.psi;

public abstract class PsiReferenceProvider {
  public abstract PsiReference[] getReferencesByElement(PsiElement element);
}
