/*
 * Mixin declaration element for the indented Sass syntax, created either from an index stub or
 * from a parsed AST node. Name lookup first uses the inherited logic and, only when that finds
 * nothing, accepts a name token that directly follows a leading equals sign. Renaming builds a
 * fresh name element and swaps it in for whatever identifier lookup found, or appends it when
 * there is none.
 */
package org.jetbrains.plugins.sass.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.css.impl.CssElementTypes;
import com.intellij.psi.stubs.IStubElementType;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.util.IncorrectOperationException;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.sass.SASSElementGenerator;
import org.jetbrains.plugins.scss.psi.SassScssMixinDeclaration;
import org.jetbrains.plugins.scss.psi.stubs.impl.SassScssMixinDeclarationStub;

public class SASSMixinDeclaration extends SassScssMixinDeclaration {
  public SASSMixinDeclaration(@NotNull SassScssMixinDeclarationStub stub, @NotNull IStubElementType nodeType) {
    super(stub, nodeType);
  }

  public SASSMixinDeclaration(@NotNull ASTNode node) {super(node);}

  @Override
  public PsiElement setName(@NonNls @NotNull String name) throws IncorrectOperationException {
    // Because this goes through getNameIdentifier, a mixin written in the '=name' form is renamed
    // in place rather than getting a second name appended.
    PsiElement newElement = SASSElementGenerator.createMixinName(getProject(), name);
    PsiElement namedElement = getNameIdentifier();
    if (namedElement != null) namedElement.replace(newElement);
    else add(newElement);
    return this;
  }

  @Override
  @Nullable
  public PsiElement getNameIdentifier() {
    PsiElement nameIdentifier = super.getNameIdentifier();
    if (nameIdentifier == null) {
      // indented syntax: "=mixin-name" declares a mixin
      PsiElement firstChild = getFirstChild();
      if (firstChild != null) {
        // Only the very first child is tested, so the equals sign must open the declaration;
        // nextVisibleLeaf then skips whitespace to reach the name.
        if (firstChild.getNode().getElementType() == CssElementTypes.CSS_EQ) {
          PsiElement nameElement = PsiTreeUtil.nextVisibleLeaf(firstChild);
          if (nameElement != null && NAME_TOKEN_TYPES.contains(nameElement.getNode().getElementType())) {
            return nameElement;
          }
        }
      }
    }
    return nameIdentifier;
  }
}
