// Stand-in for the IDE platform's problem found by an inspection: its element, range in it, message and highlight kind.
package com.intellij.codeInspection;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.NotNull;

public class ProblemDescriptor {
  private final PsiElement myElement;
  private final TextRange myRangeInElement;
  private final String myDescription;
  private final ProblemHighlightType myHighlightType;

  public ProblemDescriptor(@NotNull PsiElement element, @NotNull TextRange rangeInElement, @NotNull String description,
                           @NotNull ProblemHighlightType highlightType) {
    myElement = element;
    myRangeInElement = rangeInElement;
    myDescription = description;
    myHighlightType = highlightType;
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

  @NotNull
  public ProblemHighlightType getHighlightType() {
    return myHighlightType;
  }
}
