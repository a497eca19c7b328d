/*
 * Adds visit methods for SCSS node kinds to the CSS visitor. Each defaults to visitElement, and
 * the PSI classes' accept methods call them only for instances of this visitor, so subclasses
 * override just the kinds they need.
 */
package org.jetbrains.plugins.scss.psi;

import com.intellij.psi.css.CssElementVisitor;

public class SASSSCSSElementVisitor extends CssElementVisitor {
  public void visitVariableDeclaration(SassScssVariableDeclaration declaration) {
    visitElement(declaration);
  }

  public void visitSassScssVariable(SassScssVariableImpl variable) {
    visitElement(variable);
  }

  public void visitInclude(SCSSIncludeImpl include) {
    visitElement(include);
  }

  public void visitPlaceholderSelector(SassScssPlaceholderSelectorImpl selector) {
    visitElement(selector);
  }

  public void visitFunctionDeclaration(SassScssFunctionDeclarationImpl functionDeclaration) {
    visitElement(functionDeclaration);
  }
}
