/*
 * Stub element type for placeholder selectors, building PSI either from an AST node or from a stub
 * and indexing each by name in the placeholder selector index. Placeholders inside an extend
 * statement get no stub, so only defining occurrences reach the index.
 */
package org.jetbrains.plugins.scss.psi.stubs.types;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.scss.psi.SassScssPlaceholderSelector;
import org.jetbrains.plugins.scss.psi.SassScssPlaceholderSelectorImpl;
import org.jetbrains.plugins.scss.psi.stubs.ScssPlaceholderSelectorIndex;
import org.jetbrains.plugins.scss.psi.stubs.impl.SassScssNamedStub;

public class ScssPlaceholderSelectorStubElementType extends ScssNamedStubElementType<SassScssPlaceholderSelector> {

    public ScssPlaceholderSelectorStubElementType(@NotNull @NonNls String debugName) {
        super(debugName, ScssPlaceholderSelectorIndex.KEY);
    }

    @Override
    public PsiElement createElement(ASTNode node) {
        return new SassScssPlaceholderSelectorImpl(node);
    }

    @Override
    public SassScssPlaceholderSelector createPsi(@NotNull SassScssNamedStub<SassScssPlaceholderSelector> stub) {
        return new SassScssPlaceholderSelectorImpl(stub, this);
    }

    @Override
    public boolean shouldCreateStub(ASTNode node) {
        // Occurrences inside an extend statement are usages, not definitions; giving them no stub
        // keeps them out of the index that reference resolution searches.
        return !SassScssPlaceholderSelectorImpl.isInsideExtendStatement(node);
    }
}
