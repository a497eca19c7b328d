/*
 * Registers one reference provider for functions, strings, variables, mixin includes and
 * placeholder selectors in Sass/SCSS files. Strings get import path references only when they sit
 * directly under an import. Includes, extend placeholders and variable usages get one poly-variant
 * reference over their name, resolved through the stub index for their kind. Resolution prefers
 * declarations from files the referencing file imports and falls back to name-only matches marked
 * invalid. When several matches are valid, the language utility may narrow them to one.
 */
package org.jetbrains.plugins.scss.references;

import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementResolveResult;
import com.intellij.psi.PsiPolyVariantReferenceBase;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceContributor;
import com.intellij.psi.PsiReferenceProvider;
import com.intellij.psi.PsiReferenceRegistrar;
import com.intellij.psi.ResolveResult;
import com.intellij.psi.css.CssFunction;
import com.intellij.psi.css.CssImport;
import com.intellij.psi.css.CssString;
import com.intellij.psi.css.impl.util.CssUtil;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.stubs.StubIndex;
import com.intellij.psi.stubs.StubIndexKey;
import com.intellij.util.ArrayUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.scss.SASSSCSSLangUtil;
import org.jetbrains.plugins.scss.psi.SASSSCSSFile;
import org.jetbrains.plugins.scss.psi.SCSSIncludeImpl;
import org.jetbrains.plugins.scss.psi.SassScssPlaceholderSelectorImpl;
import org.jetbrains.plugins.scss.psi.SassScssVariableDeclaration;
import org.jetbrains.plugins.scss.psi.SassScssVariableImpl;
import org.jetbrains.plugins.scss.psi.stubs.SassScssMixinIndex;
import org.jetbrains.plugins.scss.psi.stubs.ScssPlaceholderSelectorIndex;
import org.jetbrains.plugins.scss.psi.stubs.ScssVariablesIndex;

public class SassScssReferenceContributor extends PsiReferenceContributor {
  @Override
  public void registerReferenceProviders(@NotNull PsiReferenceRegistrar registrar) {
    final PsiReferenceProvider provider = new PsiReferenceProvider() {
      @NotNull
      @Override
      public PsiReference[] getReferencesByElement(@NotNull PsiElement element) {
        // The same PSI classes can occur in other files, so any element outside a Sass/SCSS file
        // gets no references.
        if (!(element.getContainingFile() instanceof SASSSCSSFile)) return PsiReference.EMPTY_ARRAY;
        if (element instanceof CssFunction) return new PsiReference[]{new SassScssFunctionReference((CssFunction)element)};
        if (element instanceof CssString) {
          // Only a string whose direct parent is an import gets path references; every other
          // string gets none.
          return element.getParent() instanceof CssImport ? new SassScssImportReferenceSet(element, this).getAllReferences()
                                                          : PsiReference.EMPTY_ARRAY;
        }
        if (element instanceof SCSSIncludeImpl) {
          final SCSSIncludeImpl include = (SCSSIncludeImpl)element;
          return createReferences(include, include.getNamedElement(), include.getName(), SassScssMixinIndex.KEY);
        }
        if (element instanceof SassScssPlaceholderSelectorImpl) {
          final SassScssPlaceholderSelectorImpl selector = (SassScssPlaceholderSelectorImpl)element;
          // A placeholder outside an extend statement is a definition, so a null name element
          // makes createReferences return no reference.
          return createReferences(selector, selector.isInsideExtendStatement() ? selector.getNameIdentifier() : null, selector.getName(),
                                  ScssPlaceholderSelectorIndex.KEY);
        }
        final PsiElement parent = element.getParent();
        // True when the element is the name of its own declaration, such as the $x being declared,
        // which must not refer to itself.
        final boolean declared = parent instanceof SassScssVariableDeclaration && ((SassScssVariableDeclaration)parent).getNameIdentifier() == element;
        // The provider is registered for only the five classes and four are handled above, so
        // anything reaching here is a variable and the cast holds.
        return createReferences(element, declared ? null : element, ((SassScssVariableImpl)element).getName(), ScssVariablesIndex.KEY);
      }
    };
    registrar.registerReferenceProvider(CssFunction.class, provider);
    registrar.registerReferenceProvider(CssString.class, provider);
    registrar.registerReferenceProvider(SassScssVariableImpl.class, provider);
    registrar.registerReferenceProvider(SCSSIncludeImpl.class, provider);
    registrar.registerReferenceProvider(SassScssPlaceholderSelectorImpl.class, provider);
  }

  /**
   * Builds one reference whose range covers nameElement within element, or none when nameElement
   * is null; name and indexKey decide what it resolves to.
   */
  @NotNull
  private static PsiReference[] createReferences(@NotNull PsiElement element, @Nullable PsiElement nameElement, @NotNull String name,
                                                 @NotNull StubIndexKey<String, ? extends PsiElement> indexKey) {
    if (nameElement == null) return PsiReference.EMPTY_ARRAY;
    // The range is relative to element: with element at offset 100 and a 5-character name at
    // offset 101, start is 1 and the range is 1 to 6.
    final int start = nameElement.getTextRange().getStartOffset() - element.getTextRange().getStartOffset();
    return new PsiReference[]{new PsiPolyVariantReferenceBase<PsiElement>(element, new TextRange(start, start + nameElement.getTextLength())) {
      @NotNull
      @Override
      public ResolveResult[] multiResolve(boolean incompleteCode) {
        // Files imported by the referencing file; whether a declaration's file is among them
        // decides if a match counts as valid.
        final Collection<VirtualFile> importedFiles = CssUtil.getImportedFiles(myElement.getContainingFile(), myElement, false);
        final List<ResolveResult> result = new ArrayList<>();
        final List<ResolveResult> resultResolvedByNameOnly = new ArrayList<>();
        // Searches the whole project rather than only imported files, so declarations that are not
        // imported can still be offered as name-only matches.
        for (PsiElement declaration : StubIndex.getInstance().get(indexKey, name, myElement.getProject(),
                                                                  GlobalSearchScope.allScope(myElement.getProject()))) {
          // Placeholder matches skip the visibility check that variables and mixins must pass.
          if (indexKey == ScssPlaceholderSelectorIndex.KEY || SASSSCSSLangUtil.isVisibleDeclaration(declaration, myElement)) {
            // Valid matches go into result, and the rest into the name-only list with the valid
            // flag false.
            final boolean validResult = importedFiles.contains(declaration.getContainingFile().getVirtualFile());
            (validResult ? result : resultResolvedByNameOnly).add(new PsiElementResolveResult(declaration, validResult));
          }
        }
        // When no match lies in an imported file, the name-only matches are returned, which may be
        // an empty array.
        if (result.isEmpty()) return resultResolvedByNameOnly.toArray(ResolveResult.EMPTY_ARRAY);
        // With two or more valid matches and complete code, the utility may pick a single
        // declaration; a null from it, a single valid match or incomplete code keeps the full
        // list.
        final ResolveResult singleResult = incompleteCode || result.size() < 2 ? null : SASSSCSSLangUtil.filterOverridedResults(result, myElement);
        return singleResult != null ? new ResolveResult[]{singleResult} : result.toArray(ResolveResult.EMPTY_ARRAY);
      }

      @NotNull
      @Override
      public Object[] getVariants() {
        // These references offer no completion variants.
        return ArrayUtil.EMPTY_OBJECT_ARRAY;
      }
    }};
  }
}
