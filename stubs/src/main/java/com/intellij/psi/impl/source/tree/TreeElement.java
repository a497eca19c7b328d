// Stand-in for the IDE platform's syntax tree node base.
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class TreeElement implements ASTNode {
  private final IElementType myType;
  CompositeElement myParent;
  TreeElement myNext;
  TreeElement myPrev;

  protected TreeElement(@NotNull IElementType type) {
    myType = type;
  }

  @NotNull
  public IElementType getElementType() {
    return myType;
  }

  public CompositeElement getTreeParent() {
    return myParent;
  }

  public TreeElement getTreeNext() {
    return myNext;
  }

  public TreeElement getTreePrev() {
    return myPrev;
  }

  public int getStartOffset() {
    int offset = 0;
    for (TreeElement node = this; node.myParent != null; node = node.myParent) {
      for (TreeElement prev = node.myPrev; prev != null; prev = prev.myPrev) offset += prev.getTextLength();
    }
    return offset;
  }

  public int getTextOffset() {
    return getStartOffset();
  }

  @NotNull
  public TextRange getTextRange() {
    int start = getStartOffset();
    return new TextRange(start, start + getTextLength());
  }

  public TreeElement getFirstChildNode() {
    return null;
  }

  public TreeElement getLastChildNode() {
    return null;
  }

  @NotNull
  public ASTNode[] getChildren(@Nullable TokenSet filter) {
    return EMPTY_ARRAY;
  }

  @Nullable
  public ASTNode findChildByType(@NotNull IElementType type) {
    return null;
  }

  @Nullable
  public ASTNode findChildByType(@NotNull TokenSet types) {
    return null;
  }

  public void addChild(@NotNull ASTNode child) {
    addChild(child, null);
  }

  public void addChild(@NotNull ASTNode child, @Nullable ASTNode anchorBefore) {
    throw new UnsupportedOperationException(this + " holds no children");
  }

  public void removeChild(@NotNull ASTNode child) {
    throw new UnsupportedOperationException(this + " holds no children");
  }

  public void replaceChild(@NotNull ASTNode oldChild, @NotNull ASTNode newChild) {
    throw new UnsupportedOperationException(this + " holds no children");
  }

  public <T extends PsiElement> T getPsi(@NotNull Class<T> clazz) {
    return clazz.cast(getPsi());
  }

  void clearCaches() {
    if (myParent != null) myParent.clearCaches();
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "(" + myType + ")";
  }
}
