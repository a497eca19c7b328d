// Stand-in for the IDE platform's reference provider.
package com.intellij.psi;

import org.jetbrains.annotations.NotNull;

public abstract class PsiReferenceProvider {
  @NotNull
  public abstract PsiReference[] getReferencesByElement(@NotNull PsiElement element);
}
