/*
 * PSI for a '%name' placeholder selector, backed by a stub from the placeholder index or by the
 * parsed node. The name is the identifier child after '%', read from the stub when one is present.
 * Renaming replaces that leaf through the mixin class's helper. The class can also report whether
 * the selector sits anywhere inside an @extend statement.
 */
package org.jetbrains.plugins.scss.psi;

import com.intellij.lang.ASTNode;
import com.intellij.navigation.ItemPresentation;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.css.impl.CssElementTypes;
import com.intellij.psi.stubs.IStubElementType;
import com.intellij.util.IncorrectOperationException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.scss.SCSSElementTypes;
import org.jetbrains.plugins.scss.SassScssNamedItemPresentation;
import org.jetbrains.plugins.scss.psi.stubs.impl.SassScssNamedStub;

public class SassScssPlaceholderSelectorImpl extends ScssStubElement<SassScssNamedStub<SassScssPlaceholderSelector>>
  implements SassScssPlaceholderSelector {

  public SassScssPlaceholderSelectorImpl(@NotNull SassScssNamedStub<SassScssPlaceholderSelector> stub, @NotNull IStubElementType nodeType) {
    super(stub, nodeType);
  }

  public SassScssPlaceholderSelectorImpl(@NotNull ASTNode node) {
    super(node);
  }

  @Override
  @NotNull
  public String getName() {
    final SassScssNamedStub<SassScssPlaceholderSelector> stub = getStub();
    return stub != null ? stub.getName() : SassScssMixinDeclaration.getText(getNameIdentifier());
  }

  @Override
  @Nullable
  public PsiElement getNameIdentifier() {
    // The parser puts only the '%' and one identifier into this node, so the first identifier
    // child is the name.
    final ASTNode name = getNode().findChildByType(CssElementTypes.CSS_IDENT);
    return name != null ? name.getPsi() : null;
  }

  @Override
  public PsiElement setName(@NotNull String name) throws IncorrectOperationException {
    SassScssMixinDeclaration.rename(getNameIdentifier(), name);
    return this;
  }

  public boolean isInsideExtendStatement() {
    return isInsideExtendStatement(getNode());
  }

  public static boolean isInsideExtendStatement(@NotNull ASTNode node) {
    // Walks every ancestor up to the root, because the placeholder lies inside selector nodes
    // below the extend node. '@extend %btn;' gives true. The method is static so that callers
    // holding only an AST node can use it.
    for (ASTNode parent = node.getTreeParent(); parent != null; parent = parent.getTreeParent()) {
      if (parent.getElementType() == SCSSElementTypes.SCSS_EXTEND_STATEMENT) return true;
    }
    return false;
  }

  @Override
  public void accept(@NotNull PsiElementVisitor visitor) {
    if (visitor instanceof SASSSCSSElementVisitor) ((SASSSCSSElementVisitor)visitor).visitPlaceholderSelector(this);
    else super.accept(visitor);
  }

  @Override
  @NotNull
  public ItemPresentation getPresentation() {
    return new SassScssNamedItemPresentation(this);
  }
}
