// Stand-in for the IDE platform's poly-variant reference base.
package com.intellij.psi;

import com.intellij.openapi.util.TextRange;

public abstract class PsiPolyVariantReferenceBase<T extends PsiElement> implements PsiPolyVariantReference {
  protected final T myElement;
  private final TextRange myRange;

  public PsiPolyVariantReferenceBase(T element) {
    this(element, null);
  }

  public PsiPolyVariantReferenceBase(T element, TextRange range) {
    myElement = element;
    myRange = range;
  }

  public T getElement() {
    return myElement;
  }

  public TextRange getRangeInElement() {
    // Without a range this stub covers the whole element, while the platform takes the value range
    // from the element's manipulator.
    return myRange != null ? myRange : new TextRange(0, myElement.getTextLength());
  }

  public PsiElement resolve() {
    ResolveResult[] results = multiResolve(false);
    return results.length == 1 ? results[0].getElement() : null;
  }

  public boolean isSoft() {
    return false;
  }
}
