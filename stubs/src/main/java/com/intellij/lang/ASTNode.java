// Stand-in for the IDE platform's syntax tree node.
package com.intellij.lang;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ASTNode {
  ASTNode[] EMPTY_ARRAY = new ASTNode[0];

  @NotNull
  IElementType getElementType();

  @NotNull
  String getText();

  int getTextLength();

  int getStartOffset();

  @NotNull
  TextRange getTextRange();

  @Nullable
  ASTNode getTreeParent();

  @Nullable
  ASTNode getFirstChildNode();

  @Nullable
  ASTNode getLastChildNode();

  @Nullable
  ASTNode getTreeNext();

  @Nullable
  ASTNode getTreePrev();

  @NotNull
  ASTNode[] getChildren(@Nullable TokenSet filter);

  @Nullable
  ASTNode findChildByType(@NotNull IElementType type);

  @Nullable
  ASTNode findChildByType(@NotNull TokenSet types);

  void addChild(@NotNull ASTNode child);

  void addChild(@NotNull ASTNode child, @Nullable ASTNode anchorBefore);

  void removeChild(@NotNull ASTNode child);

  void replaceChild(@NotNull ASTNode oldChild, @NotNull ASTNode newChild);

  PsiElement getPsi();

  <T extends PsiElement> T getPsi(@NotNull Class<T> clazz);
}
