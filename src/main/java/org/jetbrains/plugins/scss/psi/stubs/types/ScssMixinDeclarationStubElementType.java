/*
 * Concrete mixin element type for SCSS. It inherits stub creation, serialization and indexing, and
 * only picks the SCSS mixin declaration class, built either from a parsed AST node or from a
 * stored stub with this type.
 */
package org.jetbrains.plugins.scss.psi.stubs.types;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.scss.psi.SCSSMixinDeclaration;
import org.jetbrains.plugins.scss.psi.SassScssMixinDeclaration;
import org.jetbrains.plugins.scss.psi.stubs.impl.SassScssMixinDeclarationStub;

public class ScssMixinDeclarationStubElementType extends SassScssMixinDeclarationStubElementType {

    public ScssMixinDeclarationStubElementType(String debugName) {
        super(debugName);
    }

    @Override
    public PsiElement createElement(ASTNode node) {
        return new SCSSMixinDeclaration(node);
    }

    @Override
    public SassScssMixinDeclaration createPsi(@NotNull SassScssMixinDeclarationStub stub) {
        return new SCSSMixinDeclaration(stub, this);
    }

}
