/*
 * Shared base for SCSS stub element types. It binds each type to the SCSS language and requires
 * subclasses to build a PSI element from an AST node.
 */
package org.jetbrains.plugins.scss.psi.stubs.types;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.stubs.IStubElementType;
import com.intellij.psi.stubs.StubElement;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.scss.SCSSLanguage;

public abstract class ScssStubElementType<StubT extends StubElement, PsiT extends PsiElement>
        extends IStubElementType<StubT, PsiT> {

    public ScssStubElementType(@NotNull @NonNls String debugName) {
        super(debugName, SCSSLanguage.INSTANCE);
    }

    @Override
    public String toString() {
        return "PsiElement(" + super.toString() + ")";
    }

    public abstract PsiElement createElement(ASTNode node);

    @Override
    public String getExternalId() {
        // The external id is the debug name prefixed with "SCSS.", so renaming an element type
        // also changes the id it is known by.
        return "SCSS." + super.toString();
    }

}
