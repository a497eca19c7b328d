/*
 * PSI node for an @include statement. It exposes the included mixin's name as its first identifier
 * or function-token child, or as an empty string when there is none. SCSS visitors are routed to
 * visitInclude.
 */
package org.jetbrains.plugins.scss.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.impl.source.tree.CompositePsiElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.scss.SCSSElementTypes;

public class SCSSIncludeImpl extends CompositePsiElement implements SassScssElement {
  public SCSSIncludeImpl() {
    super(SCSSElementTypes.SCSS_INCLUDE);
  }

  @Nullable
  public PsiElement getNamedElement() {
    // The name is a direct child leaf because the parser does not wrap it.
    final ASTNode name = findChildByType(SassScssMixinDeclaration.NAME_TOKEN_TYPES);
    return name != null ? name.getPsi() : null;
  }

  @NotNull
  public String getName() {
    return SassScssMixinDeclaration.getText(getNamedElement());
  }

  @Override
  public void accept(@NotNull PsiElementVisitor visitor) {
    if (visitor instanceof SASSSCSSElementVisitor) ((SASSSCSSElementVisitor)visitor).visitInclude(this);
    else super.accept(visitor);
  }
}
