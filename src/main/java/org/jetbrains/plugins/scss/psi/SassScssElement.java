/*
 * Marker interface shared by SCSS-specific PSI elements.
 */
package org.jetbrains.plugins.scss.psi;

import com.intellij.psi.PsiElement;

public interface SassScssElement extends PsiElement {
}
