/*
 * PSI element for an SCSS variable such as $width. Its name is its text with one leading '$'
 * removed, and its text offset likewise skips one character. Renaming swaps in a newly generated
 * variable element, and references come from the registered reference providers.
 */
package org.jetbrains.plugins.scss.psi;

import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceService;
import com.intellij.psi.impl.source.resolve.reference.ReferenceProvidersRegistry;
import com.intellij.psi.impl.source.tree.CompositePsiElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.scss.SCSSElementTypes;

public class SassScssVariableImpl extends CompositePsiElement implements PsiNamedElement, SassScssElement {

    public SassScssVariableImpl() {
        super(SCSSElementTypes.SCSS_VARIABLE);
    }

    @Override
    @NotNull
    public PsiReference[] getReferences() {
        return ReferenceProvidersRegistry.getReferencesFromProviders(this, PsiReferenceService.Hints.NO_HINTS);
    }

    @Override
    public PsiElement setName(@NotNull final String name) {
        final SassScssVariableImpl newId = SCSSElementGenerator.createSCSSVariable(getProject(), name);
        // The returned element is the one now in the tree, not this one, so callers should use the
        // result.
        return replace(newId);
    }

    @Override
    public void accept(@NotNull final PsiElementVisitor visitor) {
        if (visitor instanceof SASSSCSSElementVisitor) ((SASSSCSSElementVisitor)visitor).visitSassScssVariable(this);
        else super.accept(visitor);
    }

    @Override
    public int getTextOffset() {
        // Skip the leading '$' of the variable
        final int result = getTextRange().getStartOffset();
        // An empty element keeps its start offset, while '$a' starting at 10 gives 11. The
        // one-character skip applies whether or not the text begins with '$'.
        return getTextLength() > 0 ? result + 1 : result;
    }

    @Override
    @NotNull
    public String getName() {
        final String text = getText();
        // For '$color' this gives 'color', and text without a leading '$' is returned as is.
        return StringUtil.startsWithChar(text, '$') ? text.substring(1) : text;
    }
}
