// Stand-in for the IDE's CSS support: the list of rulesets PSI.
package com.intellij.psi.css;

import com.intellij.psi.PsiElement;

public interface CssRulesetList extends PsiElement {
}
