// Stand-in for the IDE platform's completion utilities.
package com.intellij.codeInsight.completion;

import com.intellij.psi.PsiElement;

public class CompletionUtil {
  public static <T extends PsiElement> T getOriginalElement(T element) {
    return element;
  }
}
