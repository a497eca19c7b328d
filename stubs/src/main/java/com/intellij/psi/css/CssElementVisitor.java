// Stand-in for the IDE's CSS support.
package com.intellij.psi.css;

import com.intellij.psi.PsiElementVisitor;

public abstract class CssElementVisitor extends PsiElementVisitor {
  public void visitCssFunction(CssFunction function) {
    visitElement(function);
  }

  public void visitCssImport(CssImport cssImport) {
    visitElement(cssImport);
  }
}
