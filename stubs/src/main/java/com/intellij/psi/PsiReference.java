// Stand-in for the IDE platform's reference from a range of an element to its target.
package com.intellij.psi;

import com.intellij.openapi.util.TextRange;

public interface PsiReference {
  PsiReference[] EMPTY_ARRAY = new PsiReference[0];

  PsiElement getElement();

  TextRange getRangeInElement();

  PsiElement resolve();

  Object[] getVariants();

  boolean isSoft();
}
