/*
 * Find-usages support for Sass and SCSS symbols: variables, mixins, placeholder selectors and
 * functions are the only elements accepted for a usage search. The other methods label an element
 * for the find-usages UI, using localized type names from the bundle and the element's own name.
 * When neither fits, they fall back to the string form of the element's AST node type.
 */
package org.jetbrains.plugins.sass.usages;

import com.intellij.lang.cacheBuilder.WordsScanner;
import com.intellij.lang.findUsages.FindUsagesProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiNamedElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.sass.SASSBundle;
import org.jetbrains.plugins.scss.psi.SASSSCSSFile;
import org.jetbrains.plugins.scss.psi.SassScssFunctionDeclaration;
import org.jetbrains.plugins.scss.psi.SassScssFunctionDeclarationImpl;
import org.jetbrains.plugins.scss.psi.SassScssMixinDeclaration;
import org.jetbrains.plugins.scss.psi.SassScssPlaceholderSelector;
import org.jetbrains.plugins.scss.psi.SassScssVariableDeclaration;

public class SassScssFindUsagesProvider implements FindUsagesProvider {
  @Nullable
  public WordsScanner getWordsScanner() {return null;}

  public boolean canFindUsagesFor(@NotNull PsiElement psiElement) {
    return psiElement instanceof SassScssVariableDeclaration
           || psiElement instanceof SassScssMixinDeclaration
           || psiElement instanceof SassScssPlaceholderSelector
           || psiElement instanceof SassScssFunctionDeclaration;
  }

  public String getHelpId(@NotNull PsiElement psiElement) {return "reference.dialogs.findUsages.other";}

  @NotNull
  public String getType(@NotNull PsiElement element) {
    if (element instanceof SassScssVariableDeclaration) {
      return SASSBundle.message("variable");
    }
    else if (element instanceof SassScssMixinDeclaration) {
      return SASSBundle.message("mixin");
    }
    else if (element instanceof SassScssFunctionDeclarationImpl) {
      return SASSBundle.message("function");
    }
    else if (element instanceof SassScssPlaceholderSelector) {
      return SASSBundle.message("placeholder.selector");
    }
    else {
      // Any element not matched above, such as a file, is labelled by its AST node type's string
      // form.
      return element.getNode().getElementType().toString();
    }
  }

  @NotNull
  public String getDescriptiveName(@NotNull PsiElement element) {
    if (element instanceof SASSSCSSFile) {
      return ((SASSSCSSFile)element).getName();
    }
    else if (element instanceof PsiNamedElement && ((PsiNamedElement)element).getName() != null) {
      return ((PsiNamedElement)element).getName();
    }
    else {
      return element.getNode().getElementType().toString();
    }
  }

  @NotNull
  public String getNodeText(@NotNull PsiElement element, boolean useFullName) {
    if (element instanceof SASSSCSSFile) {
      return ((SASSSCSSFile)element).getName();
    }
    else if (element instanceof PsiNamedElement && ((PsiNamedElement)element).getName() != null) {
      return ((PsiNamedElement)element).getName();
    }
    else {
      // useFullName is ignored; for a named element whose name is null, string concatenation
      // appends the quoted text 'null' after the element type.
      return element.getNode().getElementType().toString()
             + ((element instanceof PsiNamedElement) ? (" '" + ((PsiNamedElement)element).getName() + "'") : "");
    }
  }
}
