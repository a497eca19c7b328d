/*
 * Concrete SCSS mixin PSI that adds nothing to its base class. One constructor builds it from an
 * index stub, the other from a parsed node.
 */
package org.jetbrains.plugins.scss.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.stubs.IStubElementType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.scss.psi.stubs.impl.SassScssMixinDeclarationStub;

public class SCSSMixinDeclaration extends SassScssMixinDeclaration {
  public SCSSMixinDeclaration(@NotNull SassScssMixinDeclarationStub stub, @NotNull IStubElementType nodeType) {
    super(stub, nodeType);
  }

  public SCSSMixinDeclaration(@NotNull ASTNode node) {
    super(node);
  }
}
