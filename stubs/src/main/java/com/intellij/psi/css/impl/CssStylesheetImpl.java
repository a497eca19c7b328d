// Stand-in for the IDE's CSS support.
package com.intellij.psi.css.impl;

import com.intellij.psi.css.CssStylesheet;
import com.intellij.psi.impl.source.tree.CompositePsiElement;

public class CssStylesheetImpl extends CompositePsiElement implements CssStylesheet {
  public CssStylesheetImpl() {
    super(CssElementTypes.CSS_STYLESHEET);
  }
}
