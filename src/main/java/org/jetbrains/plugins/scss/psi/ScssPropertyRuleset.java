/*
 * PSI node for a nested property group such as 'font: { ... }'. getNamespace returns the leading
 * identifier, 'font' here, or an empty string when there is none.
 */
package org.jetbrains.plugins.scss.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.css.impl.CssElementTypes;
import com.intellij.psi.impl.source.tree.CompositePsiElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.scss.SCSSElementTypes;

public class ScssPropertyRuleset extends CompositePsiElement implements SassScssRuleset {
  public ScssPropertyRuleset() {
    super(SCSSElementTypes.SCSS_PROPERTY_RULESET);
  }

  @NotNull
  public String getNamespace() {
    final ASTNode name = findChildByType(CssElementTypes.CSS_IDENT);
    return name != null ? name.getText() : "";
  }
}
