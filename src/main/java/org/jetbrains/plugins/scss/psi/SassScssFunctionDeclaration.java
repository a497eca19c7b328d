/*
 * Contract for function declarations as served by the function index: a never-null name and a
 * presentation for navigation lists.
 */
package org.jetbrains.plugins.scss.psi;

import com.intellij.navigation.ItemPresentation;
import com.intellij.psi.PsiNamedElement;

import org.jetbrains.annotations.NotNull;

public interface SassScssFunctionDeclaration extends PsiNamedElement, SassScssElement {
  @Override
  @NotNull
  String getName();

  @NotNull
  ItemPresentation getPresentation();
}
