/*
 * Base class for stub-backed SCSS PSI elements that fixes their language to SCSS and makes
 * toString print the element type.
 */
package org.jetbrains.plugins.scss.psi;

import com.intellij.extapi.psi.StubBasedPsiElementBase;
import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.psi.StubBasedPsiElement;
import com.intellij.psi.stubs.IStubElementType;
import com.intellij.psi.stubs.StubElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.scss.SCSSLanguage;

public abstract class ScssStubElement<S extends StubElement> extends StubBasedPsiElementBase<S> implements StubBasedPsiElement {
    /**
     * Both constructors pass straight to the platform base, which backs the element with either
     * the stub or the tree node.
     */
    public ScssStubElement(@NotNull final S stub, @NotNull final IStubElementType nodeType) {
        super(stub, nodeType);
    }

    public ScssStubElement(@NotNull final ASTNode node) {
        super(node);
    }

    @Override
    @NotNull
    public Language getLanguage() {
        return SCSSLanguage.INSTANCE;
    }

    @Override
    public final String toString() {
        // Declared final, so every subclass prints only its element type and cannot change this.
        return getElementType().toString();
    }
}
