// Stand-in for the IDE's CSS support: the the style sheet PSI.
package com.intellij.psi.css;

import com.intellij.psi.PsiElement;

public interface CssStylesheet extends PsiElement {
}
