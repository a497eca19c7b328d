// Stand-in for the IDE platform's composite node; a composite that is not PSI gets it from its file's parser definition.
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CompositeElement extends TreeElement {
  private TreeElement myFirstChild;
  private TreeElement myLastChild;
  private int myCachedLength = -1;
  private PsiElement myWrapper;

  public CompositeElement(@NotNull IElementType type) {
    super(type);
  }

  public TreeElement getFirstChildNode() {
    return myFirstChild;
  }

  public TreeElement getLastChildNode() {
    return myLastChild;
  }

  public void rawAddChildren(@NotNull TreeElement child) {
    addChild(child, null);
  }

  public void addChild(@NotNull ASTNode child, @Nullable ASTNode anchorBefore) {
    TreeElement node = (TreeElement)child;
    if (node.myParent != null) node.myParent.removeChild(node);
    TreeElement before = (TreeElement)anchorBefore;
    TreeElement after = before == null ? myLastChild : before.myPrev;
    node.myParent = this;
    node.myPrev = after;
    node.myNext = before;
    if (after == null) myFirstChild = node; else after.myNext = node;
    if (before == null) myLastChild = node; else before.myPrev = node;
    clearCaches();
  }

  public void removeChild(@NotNull ASTNode child) {
    TreeElement node = (TreeElement)child;
    if (node.myPrev == null) myFirstChild = node.myNext; else node.myPrev.myNext = node.myNext;
    if (node.myNext == null) myLastChild = node.myPrev; else node.myNext.myPrev = node.myPrev;
    node.myParent = null;
    node.myPrev = null;
    node.myNext = null;
    clearCaches();
  }

  public void replaceChild(@NotNull ASTNode oldChild, @NotNull ASTNode newChild) {
    addChild(newChild, oldChild);
    removeChild(oldChild);
  }

  @Override
  void clearCaches() {
    myCachedLength = -1;
    super.clearCaches();
  }

  @NotNull
  public String getText() {
    StringBuilder builder = new StringBuilder();
    appendText(this, builder);
    return builder.toString();
  }

  private static void appendText(TreeElement node, StringBuilder builder) {
    if (node instanceof LeafElement) builder.append(node.getText());
    for (TreeElement child = node.getFirstChildNode(); child != null; child = child.myNext) appendText(child, builder);
  }

  public int getTextLength() {
    if (myCachedLength < 0) {
      int length = 0;
      for (TreeElement child = myFirstChild; child != null; child = child.myNext) length += child.getTextLength();
      myCachedLength = length;
    }
    return myCachedLength;
  }

  @NotNull
  public ASTNode[] getChildren(@Nullable TokenSet filter) {
    List<ASTNode> result = new ArrayList<>();
    for (TreeElement child = myFirstChild; child != null; child = child.myNext) {
      if (filter == null || filter.contains(child.getElementType())) result.add(child);
    }
    return result.toArray(EMPTY_ARRAY);
  }

  @Nullable
  public ASTNode findChildByType(@NotNull IElementType type) {
    return findChildByType(TokenSet.create(type));
  }

  @Nullable
  public ASTNode findChildByType(@NotNull TokenSet types) {
    for (TreeElement child = myFirstChild; child != null; child = child.myNext) {
      if (types.contains(child.getElementType())) return child;
    }
    return null;
  }

  public PsiElement getPsi() {
    if (this instanceof PsiElement) return (PsiElement)this;
    if (myWrapper == null) {
      TreeElement root = this;
      while (root.myParent != null) root = root.myParent;
      PsiElement file = root == this ? null : root.getPsi();
      Language language = file != null ? file.getLanguage() : getElementType().getLanguage();
      myWrapper = LanguageParserDefinitions.INSTANCE.forLanguage(language).createElement(this);
    }
    return myWrapper;
  }
}
