// Stand-in for the IDE platform's problem found by an inspection.
package com.intellij.codeInspection;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;

/**
 * A plain class holding three values, whereas the platform's ProblemDescriptor is an interface.
 */
public class ProblemDescriptor {
  private final PsiElement myElement;
  private final TextRange myRangeInElement;
  private final String myDescription;

  public ProblemDescriptor(PsiElement element, TextRange rangeInElement, String description) {
    myElement = element;
    myRangeInElement = rangeInElement;
    myDescription = description;
  }

  public PsiElement getPsiElement() {
    return myElement;
  }

  public TextRange getTextRangeInElement() {
    return myRangeInElement;
  }

  public String getDescriptionTemplate() {
    return myDescription;
  }
}
