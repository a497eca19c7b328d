// Stand-in for the IDE platform's collector of the problems an inspection finds in a file.
package com.intellij.codeInspection;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiReference;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ProblemsHolder {
  private final PsiFile myFile;
  private final List<ProblemDescriptor> myResults = new ArrayList<>();

  public ProblemsHolder(@NotNull PsiFile file) {
    myFile = file;
  }

  @NotNull
  public PsiFile getFile() {
    return myFile;
  }

  public void registerProblem(@NotNull PsiElement element, @NotNull String description) {
    myResults.add(new ProblemDescriptor(element, new TextRange(0, element.getTextLength()), description));
  }

  public void registerProblem(@NotNull PsiReference reference, @NotNull String description, @NotNull ProblemHighlightType highlightType) {
    myResults.add(new ProblemDescriptor(reference.getElement(), reference.getRangeInElement(), description));
  }

  @NotNull
  public List<ProblemDescriptor> getResults() {
    return myResults;
  }
}
