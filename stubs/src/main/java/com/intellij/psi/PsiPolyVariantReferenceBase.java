// Stand-in for the IDE platform's poly-variant reference base.
package com.intellij.psi;

import com.intellij.openapi.util.TextRange;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class PsiPolyVariantReferenceBase<T extends PsiElement> implements PsiPolyVariantReference {
  protected final T myElement;
  private final TextRange myRange;

  public PsiPolyVariantReferenceBase(@NotNull T element) {
    this(element, null);
  }

  public PsiPolyVariantReferenceBase(@NotNull T element, @Nullable TextRange range) {
    myElement = element;
    myRange = range;
  }

  @NotNull
  public T getElement() {
    return myElement;
  }

  @NotNull
  public TextRange getRangeInElement() {
    return myRange != null ? myRange : new TextRange(0, myElement.getTextLength());
  }

  @Nullable
  public PsiElement resolve() {
    ResolveResult[] results = multiResolve(false);
    return results.length == 1 ? results[0].getElement() : null;
  }

  public boolean isSoft() {
    return false;
  }
}
