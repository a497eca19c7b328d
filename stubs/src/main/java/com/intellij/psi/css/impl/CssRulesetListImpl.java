// Stand-in for the IDE's CSS support.
package com.intellij.psi.css.impl;

import com.intellij.psi.css.CssRulesetList;
import com.intellij.psi.impl.source.tree.CompositePsiElement;

public class CssRulesetListImpl extends CompositePsiElement implements CssRulesetList {
  public CssRulesetListImpl() {
    super(CssElementTypes.CSS_RULESET_LIST);
  }
}
