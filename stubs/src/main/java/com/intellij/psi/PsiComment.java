// Stand-in for the IDE platform's comment PSI.
package com.intellij.psi;

public interface PsiComment extends PsiElement {
}
