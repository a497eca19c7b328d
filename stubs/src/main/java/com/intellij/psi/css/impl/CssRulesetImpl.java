// Stand-in for the IDE's CSS support.
package com.intellij.psi.css.impl;

import com.intellij.psi.css.CssRuleset;
import com.intellij.psi.impl.source.tree.CompositePsiElement;

public class CssRulesetImpl extends CompositePsiElement implements CssRuleset {
  public CssRulesetImpl() {
    super(CssElementTypes.CSS_RULESET);
  }
}
