// Stand-in for the IDE platform's completion item.
package com.intellij.codeInsight.lookup;

import com.intellij.codeInsight.completion.InsertionContext;
import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LookupElement {
  @NotNull
  public abstract String getLookupString();

  @Nullable
  public PsiElement getPsiElement() {
    return null;
  }

  public void handleInsert(@NotNull InsertionContext context) {
  }
}
