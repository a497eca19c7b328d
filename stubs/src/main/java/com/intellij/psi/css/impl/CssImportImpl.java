// Stand-in for the IDE's CSS support.
package com.intellij.psi.css.impl;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.css.CssElementVisitor;
import com.intellij.psi.css.CssImport;
import com.intellij.psi.css.CssString;
import com.intellij.psi.impl.source.tree.CompositePsiElement;

import java.util.Arrays;

public class CssImportImpl extends CompositePsiElement implements CssImport {
  public CssImportImpl() {
    super(CssElementTypes.CSS_IMPORT);
  }

  public PsiElement[] getUriElements() {
    // Only string children count in this stub; the platform also returns url() operands.
    return Arrays.stream(getChildren()).filter(child -> child instanceof CssString).toArray(PsiElement[]::new);
  }

  public void accept(PsiElementVisitor visitor) {
    if (visitor instanceof CssElementVisitor) ((CssElementVisitor)visitor).visitCssImport(this);
    else super.accept(visitor);
  }
}
