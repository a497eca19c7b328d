// Stand-in for the IDE platform's whitespace PSI.
package com.intellij.psi;

public interface PsiWhiteSpace extends PsiElement {
}
