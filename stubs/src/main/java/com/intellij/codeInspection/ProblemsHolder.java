// Stand-in for the IDE platform's collector of the problems an inspection finds in a file.
package com.intellij.codeInspection;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiReference;

import java.util.ArrayList;
import java.util.List;

public class ProblemsHolder {
  private final PsiFile myFile;
  private final List<ProblemDescriptor> myResults = new ArrayList<>();

  public ProblemsHolder(PsiFile file) {
    myFile = file;
  }

  public PsiFile getFile() {
    return myFile;
  }

  public void registerProblem(PsiElement element, String description) {
    myResults.add(new ProblemDescriptor(element, new TextRange(0, element.getTextLength()), description));
  }

  /**
   * The highlight type is ignored here; the platform records it with the problem.
   */
  public void registerProblem(PsiReference reference, String description, ProblemHighlightType highlightType) {
    myResults.add(new ProblemDescriptor(reference.getElement(), reference.getRangeInElement(), description));
  }

  public List<ProblemDescriptor> getResults() {
    return myResults;
  }
}
