package org.jetbrains.plugins.scss.psi;

import com.intellij.icons.AllIcons;
import com.intellij.lang.ASTNode;
import com.intellij.navigation.ItemPresentation;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.impl.source.tree.LeafPsiElement;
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
    if (stub != null) {
      return stub.getName();
    }
    final PsiElement nameIdentifier = getNameIdentifier();
    return nameIdentifier != null ? nameIdentifier.getText() : "";
  }

  @Nullable
  public PsiElement getNameIdentifier() {
    final PsiElement firstChild = getFirstChild();
    final PsiElement nameElement = firstChild != null ? PsiTreeUtil.nextVisibleLeaf(firstChild) : null;
    return nameElement != null && SassScssMixinDeclaration.NAME_TOKEN_TYPES.contains(nameElement.getNode().getElementType())
           ? nameElement : null;
  }

  @Override
  public PsiElement setName(@NotNull String name) throws IncorrectOperationException {
    final PsiElement nameIdentifier = getNameIdentifier();
    if (nameIdentifier != null) {
      nameIdentifier.replace(new LeafPsiElement(nameIdentifier.getNode().getElementType(), name));
    }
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
