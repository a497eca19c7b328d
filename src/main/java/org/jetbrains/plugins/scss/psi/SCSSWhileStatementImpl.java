/*
 * PSI node for an @while statement, typed as a ruleset so code handling SassScssRuleset also
 * covers it.
 */
package org.jetbrains.plugins.scss.psi;

import com.intellij.psi.impl.source.tree.CompositePsiElement;

import org.jetbrains.plugins.scss.SCSSElementTypes;

public class SCSSWhileStatementImpl extends CompositePsiElement implements SassScssRuleset {
  public SCSSWhileStatementImpl() {
    super(SCSSElementTypes.SCSS_WHILE_STATEMENT);
  }
}
