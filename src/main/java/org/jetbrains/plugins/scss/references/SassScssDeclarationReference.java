package org.jetbrains.plugins.scss.references;

import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementResolveResult;
import com.intellij.psi.PsiPolyVariantReferenceBase;
import com.intellij.psi.ResolveResult;
import com.intellij.psi.css.impl.util.CssUtil;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.stubs.StubIndex;
import com.intellij.psi.stubs.StubIndexKey;
import com.intellij.util.ArrayUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.scss.SASSSCSSLangUtil;

/**
 * Resolves a variable, include or placeholder selector through its stub index like SassScssFunctionReference.
 */
public class SassScssDeclarationReference extends PsiPolyVariantReferenceBase<PsiElement> {
  private final String myName;
  private final StubIndexKey<String, ? extends PsiElement> myIndexKey;
  private final boolean myScoped;

  public SassScssDeclarationReference(@NotNull PsiElement element, @NotNull TextRange range, @NotNull String name,
                                      @NotNull StubIndexKey<String, ? extends PsiElement> indexKey, boolean scoped) {
    super(element, range);
    myName = name;
    myIndexKey = indexKey;
    myScoped = scoped;
  }

  @NotNull
  @Override
  public ResolveResult[] multiResolve(boolean incompleteCode) {
    final Collection<VirtualFile> importedFiles = CssUtil.getImportedFiles(myElement.getContainingFile(), myElement, false);
    final List<ResolveResult> result = new ArrayList<>();
    final List<ResolveResult> resultResolvedByNameOnly = new ArrayList<>();
    for (PsiElement declaration : StubIndex.getInstance().get(myIndexKey, myName, myElement.getProject(),
                                                              GlobalSearchScope.allScope(myElement.getProject()))) {
      if (!myScoped || SASSSCSSLangUtil.isVisibleDeclaration(declaration, myElement)) {
        final boolean validResult = importedFiles.contains(declaration.getContainingFile().getVirtualFile());
        (validResult ? result : resultResolvedByNameOnly).add(new PsiElementResolveResult(declaration, validResult));
      }
    }
    if (result.isEmpty()) return resultResolvedByNameOnly.toArray(ResolveResult.EMPTY_ARRAY);
    final ResolveResult singleResult = incompleteCode || result.size() < 2 ? null : SASSSCSSLangUtil.filterOverridedResults(result, myElement);
    return singleResult != null ? new ResolveResult[]{singleResult} : result.toArray(ResolveResult.EMPTY_ARRAY);
  }

  @NotNull
  @Override
  public Object[] getVariants() {
    return ArrayUtil.EMPTY_OBJECT_ARRAY;
  }
}
