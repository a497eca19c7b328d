// Stand-in for the IDE platform's completion utilities.
package com.intellij.codeInsight.completion;

import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.NotNull;

public class CompletionUtil {
  @NotNull
  public static <T extends PsiElement> T getOriginalElement(@NotNull T element) {
    return element;
  }
}
