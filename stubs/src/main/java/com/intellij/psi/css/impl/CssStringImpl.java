// Stand-in for the IDE's CSS support.
package com.intellij.psi.css.impl;

import com.intellij.psi.css.CssString;
import com.intellij.psi.impl.source.tree.CompositePsiElement;

public class CssStringImpl extends CompositePsiElement implements CssString {
  public CssStringImpl() {
    super(CssElementTypes.CSS_STRING);
  }
}
