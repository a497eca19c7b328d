// Stand-in for the IDE platform's syntax tree node base.
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;

import java.util.ArrayList;
import java.util.List;

public abstract class TreeElement implements ASTNode {
  private final IElementType myType;
  private CompositeElement myParent;
  private TreeElement myNext;
  private TreeElement myPrev;
  private TreeElement myFirstChild;
  private TreeElement myLastChild;
  private int myCachedLength = -1;

  protected TreeElement(IElementType type) {
    myType = type;
  }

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

  public TreeElement getFirstChildNode() {
    return myFirstChild;
  }

  public TreeElement getLastChildNode() {
    return myLastChild;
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

  public TextRange getTextRange() {
    int start = getStartOffset();
    return new TextRange(start, start + getTextLength());
  }

  public String getText() {
    StringBuilder builder = new StringBuilder();
    for (TreeElement child = myFirstChild; child != null; child = child.myNext) builder.append(child.getText());
    return builder.toString();
  }

  public int getTextLength() {
    if (myCachedLength < 0) {
      myCachedLength = 0;
      for (TreeElement child = myFirstChild; child != null; child = child.myNext) myCachedLength += child.getTextLength();
    }
    return myCachedLength;
  }

  public ASTNode[] getChildren(TokenSet filter) {
    List<ASTNode> result = new ArrayList<>();
    for (TreeElement child = myFirstChild; child != null; child = child.myNext) {
      if (filter == null || filter.contains(child.getElementType())) result.add(child);
    }
    return result.toArray(EMPTY_ARRAY);
  }

  public ASTNode findChildByType(IElementType type) {
    return findChildByType(TokenSet.create(type));
  }

  public ASTNode findChildByType(TokenSet types) {
    ASTNode[] children = getChildren(types);
    return children.length == 0 ? null : children[0];
  }

  public void addChild(ASTNode child) {
    addChild(child, null);
  }

  /**
   * Unlike the platform, this stub fires no PSI change events and does not check for write access.
   */
  public void addChild(ASTNode child, ASTNode anchorBefore) {
    TreeElement node = (TreeElement)child;
    if (node.myParent != null) node.myParent.removeChild(node);
    TreeElement before = (TreeElement)anchorBefore;
    TreeElement after = before == null ? myLastChild : before.myPrev;
    node.myParent = (CompositeElement)this;
    node.myPrev = after;
    node.myNext = before;
    if (after == null) myFirstChild = node; else after.myNext = node;
    if (before == null) myLastChild = node; else before.myPrev = node;
    clearCaches();
  }

  public void removeChild(ASTNode child) {
    TreeElement node = (TreeElement)child;
    if (node.myPrev == null) myFirstChild = node.myNext; else node.myPrev.myNext = node.myNext;
    if (node.myNext == null) myLastChild = node.myPrev; else node.myNext.myPrev = node.myPrev;
    node.myParent = null;
    node.myPrev = null;
    node.myNext = null;
    clearCaches();
  }

  public void replaceChild(ASTNode oldChild, ASTNode newChild) {
    addChild(newChild, oldChild);
    removeChild(oldChild);
  }

  private void clearCaches() {
    for (TreeElement node = this; node != null; node = node.myParent) node.myCachedLength = -1;
  }

  public String toString() {
    return getClass().getSimpleName() + "(" + myType + ")";
  }
}
