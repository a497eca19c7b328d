/*
 * Resolves a function call in a Sass/SCSS file to function declarations found by name in the
 * functions index. Each visible declaration is marked valid when its file is among the files
 * imported by the call's file, and those valid matches form the main result. When no imported
 * match exists, the name-only matches are returned instead, flagged invalid. With complete code
 * and several imported matches, the overriding filter may narrow the result to one. No completion
 * variants are offered.
 */
package org.jetbrains.plugins.scss.references;

import com.google.common.collect.Lists;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElementResolveResult;
import com.intellij.psi.PsiPolyVariantReferenceBase;
import com.intellij.psi.ResolveResult;
import com.intellij.psi.css.CssFunction;
import com.intellij.psi.css.impl.util.CssUtil;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.util.ArrayUtil;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.scss.SASSSCSSLangUtil;
import org.jetbrains.plugins.scss.psi.SASSSCSSFile;
import org.jetbrains.plugins.scss.psi.SassScssFunctionDeclaration;
import org.jetbrains.plugins.scss.psi.stubs.ScssFunctionsIndex;

public class SassScssFunctionReference extends PsiPolyVariantReferenceBase<CssFunction> {

    public SassScssFunctionReference(CssFunction element) {
        super(element);
    }

    @NotNull
    @Override
    public ResolveResult[] multiResolve(boolean incompleteCode) {
        // Calls outside Sass/SCSS files never resolve.
        if (!(myElement.getContainingFile() instanceof SASSSCSSFile)) {
            return ResolveResult.EMPTY_ARRAY;
        }

        final String functionName = myElement.getName();

        final Collection<VirtualFile> importedFiles =
                CssUtil.getImportedFiles(myElement.getContainingFile(), myElement, false);

        // The search uses allScope, so declarations in files that are not imported are also found
        // and sorted out below.
        Collection<SassScssFunctionDeclaration> declarations =
                ScssFunctionsIndex.find(functionName, myElement.getProject(), GlobalSearchScope.allScope(myElement.getProject()));
        Collection<ResolveResult> result = Lists.newLinkedList();

        Collection<ResolveResult> resultResolvedByNameOnly = Lists.newLinkedList();

        for (SassScssFunctionDeclaration declaration : declarations) {
            if (SASSSCSSLangUtil.isVisibleDeclaration(declaration, myElement)) {
                // A declaration is valid only when its file is one of the imported files. For
                // example, with two visible matches of which one is in an imported file, result
                // holds one valid entry and the other goes to the name-only list.
                final boolean validResult = importedFiles.contains(declaration.getContainingFile().getVirtualFile());

                final PsiElementResolveResult resolveResult = new PsiElementResolveResult(declaration, validResult);

                if (validResult) {
                    result.add(resolveResult);
                } else {
                    resultResolvedByNameOnly.add(resolveResult);
                }
            }
        }

        // not found among imported ones... check further
        if (result.isEmpty()) {
            // Fallback: every name-only match is returned, each flagged not valid, so callers can
            // tell they come from files that are not imported.
            result = resultResolvedByNameOnly;

        } else if (!incompleteCode && result.size() > 1) {
            // Tried only for complete code with more than one imported match; if the filter
            // returns null, all imported matches are returned.
            final ResolveResult singleResult = SASSSCSSLangUtil.filterOverridedResults(result, myElement);

            if (singleResult != null) {
                return new ResolveResult[]{
                        singleResult
                };
            }
        }

        return result.toArray(new ResolveResult[result.size()]);
    }

    @NotNull
    @Override
    public Object[] getVariants() {
        return ArrayUtil.EMPTY_OBJECT_ARRAY;
    }
}
