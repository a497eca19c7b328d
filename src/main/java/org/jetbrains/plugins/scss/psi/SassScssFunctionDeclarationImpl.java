/*
 * PSI for '@function name(...) { ... }', backed either by a stub loaded from the index or by the
 * parsed node. getName prefers the stub so the file need not be parsed. Otherwise it reads the
 * leaf after the first child through the mixin class's static helpers, which also perform
 * renaming.
 */
package org.jetbrains.plugins.scss.psi;

import com.intellij.icons.AllIcons;
import com.intellij.lang.ASTNode;
import com.intellij.navigation.ItemPresentation;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.stubs.IStubElementType;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.util.IncorrectOperationException;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.scss.SassScssNamedItemPresentation;
import org.jetbrains.plugins.scss.psi.stubs.impl.SassScssNamedStub;

public class SassScssFunctionDeclarationImpl extends ScssStubElement<SassScssNamedStub<SassScssFunctionDeclaration>>
  implements SassScssFunctionDeclaration, SassScssRuleset {

  public SassScssFunctionDeclarationImpl(@NotNull SassScssNamedStub<SassScssFunctionDeclaration> stub, @NotNull IStubElementType nodeType) {
    super(stub, nodeType);
  }

  public SassScssFunctionDeclarationImpl(@NotNull ASTNode node) {
    super(node);
  }

  @Override
  @NotNull
  public String getName() {
    final SassScssNamedStub<SassScssFunctionDeclaration> stub = getStub();
    // Yields an empty string when no name token follows, e.g. '@function' with the name missing.
    return stub != null ? stub.getName() : SassScssMixinDeclaration.getText(getNameIdentifier());
  }

  @Nullable
  public PsiElement getNameIdentifier() {
    // Unlike the mixin version, this does not check that the first child is the keyword. It takes
    // the next visible leaf after the first child if that leaf is an identifier or function token.
    return SassScssMixinDeclaration.findNameAfter(getFirstChild());
  }

  @Override
  public PsiElement setName(@NotNull String name) throws IncorrectOperationException {
    // Does nothing when there is no name token, and still returns this.
    SassScssMixinDeclaration.rename(getNameIdentifier(), name);
    return this;
  }

  @Nullable
  public SassScssFunctionBodyImpl getBody() {
    return PsiTreeUtil.getChildOfType(this, SassScssFunctionBodyImpl.class);
  }

  @Override
  public void accept(@NotNull PsiElementVisitor visitor) {
    if (visitor instanceof SASSSCSSElementVisitor) ((SASSSCSSElementVisitor)visitor).visitFunctionDeclaration(this);
    else super.accept(visitor);
  }

  @Override
  @NotNull
  public ItemPresentation getPresentation() {
    return new SassScssNamedItemPresentation(this);
  }

  @Override
  public Icon getIcon(int flags) {
    return AllIcons.Nodes.Function;
  }
}
