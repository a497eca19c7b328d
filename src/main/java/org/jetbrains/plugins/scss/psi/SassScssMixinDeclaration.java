/*
 * Base PSI for '@mixin' declarations, stub-backed or parsed. It also holds the static name helpers
 * that the function, include and placeholder classes reuse. The name is the first visible leaf
 * after the keyword, provided it is an identifier or function token, and getName reads the stub
 * when one is present.
 */
package org.jetbrains.plugins.scss.psi;

import com.intellij.icons.AllIcons;
import com.intellij.lang.ASTNode;
import com.intellij.navigation.ItemPresentation;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.css.impl.CssElementTypes;
import com.intellij.psi.impl.source.tree.LeafPsiElement;
import com.intellij.psi.stubs.IStubElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.util.IncorrectOperationException;

import javax.swing.Icon;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.scss.SassScssNamedItemPresentation;
import org.jetbrains.plugins.scss.lexer.SCSSTokenTypes;
import org.jetbrains.plugins.scss.psi.stubs.impl.SassScssMixinDeclarationStub;

public class SassScssMixinDeclaration extends ScssStubElement<SassScssMixinDeclarationStub> implements PsiNamedElement, SassScssRuleset {
  public static final TokenSet NAME_TOKEN_TYPES = TokenSet.create(CssElementTypes.CSS_IDENT, CssElementTypes.CSS_FUNCTION_TOKEN);

  public SassScssMixinDeclaration(@NotNull SassScssMixinDeclarationStub stub, @NotNull IStubElementType nodeType) {
    super(stub, nodeType);
  }

  public SassScssMixinDeclaration(@NotNull ASTNode node) {
    super(node);
  }

  @Override
  @NotNull
  public String getName() {
    final SassScssMixinDeclarationStub stub = getStub();
    return stub != null ? stub.getName() : getText(getNameIdentifier());
  }

  @Nullable
  public PsiElement getNameIdentifier() {
    final PsiElement firstChild = getFirstChild();
    // Returns null unless the node starts with the @mixin keyword, so a node that begins with any
    // other token has no name identifier.
    return firstChild != null && firstChild.getNode().getElementType() == SCSSTokenTypes.MIXIN_KEYWORD ? findNameAfter(firstChild) : null;
  }

  @Override
  public PsiElement setName(@NonNls @NotNull String name) throws IncorrectOperationException {
    rename(getNameIdentifier(), name);
    return this;
  }

  @NotNull
  public ItemPresentation getPresentation() {
    return new SassScssNamedItemPresentation(this);
  }

  @Override
  public Icon getIcon(int flags) {
    return AllIcons.Nodes.Function;
  }

  @NotNull
  static String getText(@Nullable PsiElement element) {
    // A missing name maps to "" so that getName can stay non-null.
    return element != null ? element.getText() : "";
  }

  @Nullable
  static PsiElement findNameAfter(@Nullable PsiElement keyword) {
    // nextVisibleLeaf skips whitespace and comments, so a comment between the keyword and the name
    // is passed over. A leaf of any other token kind yields null.
    final PsiElement name = keyword != null ? PsiTreeUtil.nextVisibleLeaf(keyword) : null;
    return name != null && NAME_TOKEN_TYPES.contains(name.getNode().getElementType()) ? name : null;
  }

  static void rename(@Nullable PsiElement nameIdentifier, @NotNull String name) {
    // Swaps in a new leaf of the same token type carrying the new text, without re-lexing it. A
    // null identifier makes this a no-op.
    if (nameIdentifier != null) nameIdentifier.replace(new LeafPsiElement(nameIdentifier.getNode().getElementType(), name));
  }
}
