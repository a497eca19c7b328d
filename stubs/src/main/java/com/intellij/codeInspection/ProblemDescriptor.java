// Stand-in for the IDE platform's problem found by an inspection.
package com.intellij.codeInspection;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.NotNull;

public class ProblemDescriptor {
  private final PsiElement myElement;
  private final TextRange myRangeInElement;
  private final String myDescription;

  public ProblemDescriptor(@NotNull PsiElement element, @NotNull TextRange rangeInElement, @NotNull String description) {
    myElement = element;
    myRangeInElement = rangeInElement;
    myDescription = description;
  }

  @NotNull
  public PsiElement getPsiElement() {
    return myElement;
  }

  @NotNull
  public TextRange getTextRangeInElement() {
    return myRangeInElement;
  }

  @NotNull
  public String getDescriptionTemplate() {
    return myDescription;
  }
}
