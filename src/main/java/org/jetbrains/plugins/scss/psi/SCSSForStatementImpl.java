/*
 * PSI node for an @for statement, typed as a ruleset so code handling SassScssRuleset also covers
 * it.
 */
package org.jetbrains.plugins.scss.psi;

import com.intellij.psi.impl.source.tree.CompositePsiElement;

import org.jetbrains.plugins.scss.SCSSElementTypes;

public class SCSSForStatementImpl extends CompositePsiElement implements SassScssRuleset {
  public SCSSForStatementImpl() {
    super(SCSSElementTypes.SCSS_FOR_STATEMENT);
  }
}
