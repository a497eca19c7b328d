// Stand-in for the IDE's CSS support: the url() PSI.
package com.intellij.psi.css;

import com.intellij.psi.PsiElement;

public interface CssUri extends PsiElement {
}
