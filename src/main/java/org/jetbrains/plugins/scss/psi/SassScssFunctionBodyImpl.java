/*
 * PSI node for a function's braced body, which SassScssFunctionDeclarationImpl.getBody finds as a
 * direct child.
 */
package org.jetbrains.plugins.scss.psi;

import com.intellij.psi.impl.source.tree.CompositePsiElement;

import org.jetbrains.plugins.scss.SCSSElementTypes;

public class SassScssFunctionBodyImpl extends CompositePsiElement implements SassScssElement {
  public SassScssFunctionBodyImpl() {
    super(SCSSElementTypes.SCSS_FUNCTION_BODY);
  }
}
