/*
 * PSI node for an @if statement; the parser also gives each @else branch this type.
 */
package org.jetbrains.plugins.scss.psi;

import com.intellij.psi.impl.source.tree.CompositePsiElement;

import org.jetbrains.plugins.scss.SCSSElementTypes;

public class SCSSIfStatementImpl extends CompositePsiElement implements SassScssRuleset {
  public SCSSIfStatementImpl() {
    super(SCSSElementTypes.SCSS_IF_STATEMENT);
  }
}
