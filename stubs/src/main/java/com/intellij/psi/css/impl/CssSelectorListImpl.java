// Stand-in for the IDE's CSS support.
package com.intellij.psi.css.impl;

import com.intellij.psi.css.CssSelectorList;
import com.intellij.psi.impl.source.tree.CompositePsiElement;

public class CssSelectorListImpl extends CompositePsiElement implements CssSelectorList {
  public CssSelectorListImpl() {
    super(CssElementTypes.CSS_SELECTOR_LIST);
  }
}
