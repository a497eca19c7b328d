// Stand-in for the IDE's CSS support.
package com.intellij.psi.css.impl;

import com.intellij.psi.css.CssBlock;
import com.intellij.psi.impl.source.tree.CompositePsiElement;

public class CssBlockImpl extends CompositePsiElement implements CssBlock {
  public CssBlockImpl() {
    super(CssElementTypes.CSS_DECLARATION_BLOCK);
  }
}
