/*
 * PSI node for an @each statement, typed as a ruleset so code handling SassScssRuleset also covers
 * it.
 */
package org.jetbrains.plugins.scss.psi;

import com.intellij.psi.impl.source.tree.CompositePsiElement;

import org.jetbrains.plugins.scss.SCSSElementTypes;

public class SCSSEachStatementImpl extends CompositePsiElement implements SassScssRuleset {
  public SCSSEachStatementImpl() {
    super(SCSSElementTypes.SCSS_EACH_STATEMENT);
  }
}
