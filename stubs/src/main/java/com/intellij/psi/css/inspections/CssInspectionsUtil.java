// Stand-in for the IDE platform's CSS inspection helpers.
package com.intellij.psi.css.inspections;

import com.intellij.codeInspection.ProblemsHolder;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiPolyVariantReference;
import com.intellij.psi.PsiReference;
import com.intellij.psi.ResolveResult;

public class CssInspectionsUtil {
  public static void checkForTotalUnresolved(PsiElement element, ProblemsHolder holder, String message) {
    checkForTotalUnresolved(element, element, holder, message);
  }

  public static void checkForTotalUnresolved(PsiElement element, PsiElement highlighted,
                                             ProblemsHolder holder, String message) {
    PsiReference[] references = element.getReferences();
    for (PsiReference reference : references) {
      if (reference.isSoft() || resolve(reference).length > 0) return;
    }
    if (references.length > 0) holder.registerProblem(highlighted, message);
  }

  public static void checkForProperlyResolving(PsiElement element, ProblemsHolder holder, String message) {
    checkForProperlyResolving(element, element, holder, message);
  }

  public static void checkForProperlyResolving(PsiElement element, PsiElement highlighted,
                                               ProblemsHolder holder, String message) {
    boolean resolved = false;
    for (PsiReference reference : element.getReferences()) {
      for (ResolveResult result : resolve(reference)) {
        if (result.isValidResult()) return;
        resolved = true;
      }
    }
    if (resolved) holder.registerProblem(highlighted, message);
  }

  private static ResolveResult[] resolve(PsiReference reference) {
    return ((PsiPolyVariantReference)reference).multiResolve(false);
  }
}
