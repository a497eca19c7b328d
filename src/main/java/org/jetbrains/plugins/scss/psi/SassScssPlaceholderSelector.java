/*
 * Contract for '%name' placeholder selectors: a non-null name, the optional identifier leaf and a
 * presentation for lists.
 */
package org.jetbrains.plugins.scss.psi;

import com.intellij.navigation.ItemPresentation;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiNamedElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SassScssPlaceholderSelector extends PsiNamedElement, SassScssElement {
  @Override
  @NotNull
  String getName();

  @Nullable
  PsiElement getNameIdentifier();

  @NotNull
  ItemPresentation getPresentation();
}
