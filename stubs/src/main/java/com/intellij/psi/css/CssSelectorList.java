// Stand-in for the IDE's CSS support: the selector list PSI.
package com.intellij.psi.css;

import com.intellij.psi.PsiElement;

public interface CssSelectorList extends PsiElement {
}
