/*
 * Contract for '$name: value' declarations: the variable node as identifier, the value element, a
 * non-null name, whether the declaration is global, and a presentation.
 */
package org.jetbrains.plugins.scss.psi;

import com.intellij.navigation.ItemPresentation;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiNamedElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SassScssVariableDeclaration extends PsiNamedElement, SassScssElement {
  @Override
  @NotNull
  String getName();

  boolean isGlobal();

  @Nullable
  SassScssVariableImpl getNameIdentifier();

  @Nullable
  PsiElement getValue();

  @NotNull
  ItemPresentation getPresentation();
}
