package org.jetbrains.plugins.scss.references;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceContributor;
import com.intellij.psi.PsiReferenceProvider;
import com.intellij.psi.PsiReferenceRegistrar;
import com.intellij.psi.css.CssFunction;
import com.intellij.psi.css.CssImport;
import com.intellij.psi.css.CssString;
import com.intellij.psi.stubs.StubIndexKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.scss.psi.SASSSCSSFile;
import org.jetbrains.plugins.scss.psi.SCSSIncludeImpl;
import org.jetbrains.plugins.scss.psi.SassScssPlaceholderSelectorImpl;
import org.jetbrains.plugins.scss.psi.SassScssVariableDeclaration;
import org.jetbrains.plugins.scss.psi.SassScssVariableImpl;
import org.jetbrains.plugins.scss.psi.stubs.SassScssMixinIndex;
import org.jetbrains.plugins.scss.psi.stubs.ScssPlaceholderSelectorIndex;
import org.jetbrains.plugins.scss.psi.stubs.ScssVariablesIndex;

/**
 * References of Sass/SCSS files: function calls, import paths, and variables, includes and
 * placeholder selectors of extend statements resolved through their stub indexes.
 */
public class SassScssReferenceContributor extends PsiReferenceContributor {
  @Override
  public void registerReferenceProviders(@NotNull PsiReferenceRegistrar registrar) {
    registrar.registerReferenceProvider(CssFunction.class, new PsiReferenceProvider() {
      @NotNull
      @Override
      public PsiReference[] getReferencesByElement(@NotNull PsiElement element) {
        if (!(element.getContainingFile() instanceof SASSSCSSFile)) return PsiReference.EMPTY_ARRAY;
        return new PsiReference[]{new SassScssFunctionReference((CssFunction)element)};
      }
    });
    registrar.registerReferenceProvider(CssString.class, new PsiReferenceProvider() {
      @NotNull
      @Override
      public PsiReference[] getReferencesByElement(@NotNull PsiElement element) {
        if (!(element.getContainingFile() instanceof SASSSCSSFile) || !(element.getParent() instanceof CssImport)) {
          return PsiReference.EMPTY_ARRAY;
        }
        return new SassScssImportReferenceSet(element, this).getAllReferences();
      }
    });
    registrar.registerReferenceProvider(SassScssVariableImpl.class, new PsiReferenceProvider() {
      @NotNull
      @Override
      public PsiReference[] getReferencesByElement(@NotNull PsiElement element) {
        final PsiElement parent = element.getParent();
        if (parent instanceof SassScssVariableDeclaration && ((SassScssVariableDeclaration)parent).getNameIdentifier() == element) {
          return PsiReference.EMPTY_ARRAY;
        }
        return createReferences(element, element, ((SassScssVariableImpl)element).getName(), ScssVariablesIndex.KEY, true);
      }
    });
    registrar.registerReferenceProvider(SCSSIncludeImpl.class, new PsiReferenceProvider() {
      @NotNull
      @Override
      public PsiReference[] getReferencesByElement(@NotNull PsiElement element) {
        final SCSSIncludeImpl include = (SCSSIncludeImpl)element;
        return createReferences(include, include.getNamedElement(), include.getName(), SassScssMixinIndex.KEY, true);
      }
    });
    registrar.registerReferenceProvider(SassScssPlaceholderSelectorImpl.class, new PsiReferenceProvider() {
      @NotNull
      @Override
      public PsiReference[] getReferencesByElement(@NotNull PsiElement element) {
        final SassScssPlaceholderSelectorImpl selector = (SassScssPlaceholderSelectorImpl)element;
        if (!selector.isInsideExtendStatement()) return PsiReference.EMPTY_ARRAY;
        return createReferences(selector, selector.getNameIdentifier(), selector.getName(), ScssPlaceholderSelectorIndex.KEY, false);
      }
    });
  }

  @NotNull
  private static PsiReference[] createReferences(@NotNull PsiElement element, @Nullable PsiElement nameElement, @NotNull String name,
                                                 @NotNull StubIndexKey<String, ? extends PsiElement> indexKey, boolean scoped) {
    if (nameElement == null || !(element.getContainingFile() instanceof SASSSCSSFile)) return PsiReference.EMPTY_ARRAY;
    final int start = nameElement.getTextRange().getStartOffset() - element.getTextRange().getStartOffset();
    return new PsiReference[]{
      new SassScssDeclarationReference(element, new TextRange(start, start + nameElement.getTextLength()), name, indexKey, scoped)
    };
  }
}
