// Stand-in for the IDE's CSS support: the @import PSI.
package com.intellij.psi.css;

import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.NotNull;

public interface CssImport extends PsiElement {
  @NotNull
  PsiElement[] getUriElements();
}
