// Stand-in for the IDE platform's reference from a PSI element.
package com.intellij.psi;

public interface PsiReference {
  PsiReference[] EMPTY_ARRAY = new PsiReference[0];
}
