/*
 * Stub element type for Sass mixin declarations that makes both creation paths yield the same
 * Sass-specific class: createElement wraps a freshly parsed AST node, while createPsi wraps a stub
 * loaded from the index and passes this type along so the element knows its own stub type.
 */
package org.jetbrains.plugins.sass.psi.stubs.types;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.sass.psi.impl.SASSMixinDeclaration;
import org.jetbrains.plugins.scss.psi.SassScssMixinDeclaration;
import org.jetbrains.plugins.scss.psi.stubs.impl.SassScssMixinDeclarationStub;
import org.jetbrains.plugins.scss.psi.stubs.types.SassScssMixinDeclarationStubElementType;

public class SassMixinDeclarationStubElementType extends SassScssMixinDeclarationStubElementType {
  public SassMixinDeclarationStubElementType(@NotNull @NonNls String debugName) {
    super(debugName);
  }

  @Override
  public PsiElement createElement(ASTNode node) {return new SASSMixinDeclaration(node);}

  @Override
  public SassScssMixinDeclaration createPsi(@NotNull SassScssMixinDeclarationStub stub) {
    return new SASSMixinDeclaration(stub, this);
  }
}
