// Stand-in for the IDE's CSS support: the files an import operand resolves to.
package com.intellij.psi.css.resolve.impl;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiPolyVariantReference;
import com.intellij.psi.PsiReference;
import com.intellij.psi.ResolveResult;

import java.util.Collection;
import java.util.LinkedHashSet;

public class CssResolverImpl {
  public static Collection<PsiFile> resolveFiles(PsiElement operand, PsiFile file) {
    Collection<PsiFile> result = new LinkedHashSet<>();
    for (PsiReference reference : operand.getReferences()) {
      for (ResolveResult resolveResult : ((PsiPolyVariantReference)reference).multiResolve(false)) {
        if (resolveResult.getElement() instanceof PsiFile) result.add((PsiFile)resolveResult.getElement());
      }
    }
    return result;
  }
}
