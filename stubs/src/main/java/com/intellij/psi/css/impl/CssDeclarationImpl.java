// Stand-in for the IDE's CSS support.
package com.intellij.psi.css.impl;

import com.intellij.psi.css.CssDeclaration;
import com.intellij.psi.impl.source.tree.CompositePsiElement;

public class CssDeclarationImpl extends CompositePsiElement implements CssDeclaration {
  public CssDeclarationImpl() {
    super(CssElementTypes.CSS_DECLARATION);
  }
}
