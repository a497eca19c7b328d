// Stand-in for the IDE's CSS support.
package com.intellij.psi.css.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.css.CssElementVisitor;
import com.intellij.psi.css.CssFunction;
import com.intellij.psi.impl.source.tree.CompositePsiElement;

public class CssFunctionImpl extends CompositePsiElement implements CssFunction {
  public CssFunctionImpl() {
    super(CssElementTypes.CSS_FUNCTION);
  }

  public String getName() {
    PsiElement nameIdentifier = getNameIdentifier();
    return nameIdentifier != null ? nameIdentifier.getText() : "";
  }

  public PsiElement getNameIdentifier() {
    ASTNode name = findChildByType(CssElementTypes.CSS_FUNCTION_TOKEN);
    return name != null ? name.getPsi() : null;
  }

  public void accept(PsiElementVisitor visitor) {
    if (visitor instanceof CssElementVisitor) ((CssElementVisitor)visitor).visitCssFunction(this);
    else super.accept(visitor);
  }
}
