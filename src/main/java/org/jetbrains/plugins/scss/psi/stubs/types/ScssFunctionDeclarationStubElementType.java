/*
 * Element type for function declarations that links them to the functions index and builds their
 * PSI. createElement builds it from a parsed node, which the parser definition calls, and
 * createPsi builds it from a stored stub.
 */
package org.jetbrains.plugins.scss.psi.stubs.types;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.scss.psi.SassScssFunctionDeclaration;
import org.jetbrains.plugins.scss.psi.SassScssFunctionDeclarationImpl;
import org.jetbrains.plugins.scss.psi.stubs.ScssFunctionsIndex;
import org.jetbrains.plugins.scss.psi.stubs.impl.SassScssNamedStub;

public class ScssFunctionDeclarationStubElementType extends ScssNamedStubElementType<SassScssFunctionDeclaration> {

    public ScssFunctionDeclarationStubElementType(@NotNull @NonNls String debugName) {
        super(debugName, ScssFunctionsIndex.KEY);
    }

    @Override
    public PsiElement createElement(ASTNode node) {
        return new SassScssFunctionDeclarationImpl(node);
    }

    @Override
    public SassScssFunctionDeclaration createPsi(@NotNull SassScssNamedStub<SassScssFunctionDeclaration> stub) {
        return new SassScssFunctionDeclarationImpl(stub, this);
    }
}
