// Stand-in for the IDE platform's composite node.
package com.intellij.psi.impl.source.tree;

import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;

public class CompositeElement extends TreeElement {
  private PsiElement myWrapper;

  public CompositeElement(IElementType type) {
    super(type);
  }

  public void rawAddChildren(TreeElement child) {
    addChild(child, null);
  }

  public PsiElement getPsi() {
    if (this instanceof PsiElement) return (PsiElement)this;
    if (myWrapper == null) {
      TreeElement root = this;
      while (root.getTreeParent() != null) root = root.getTreeParent();
      PsiElement file = root == this ? null : root.getPsi();
      myWrapper = LanguageParserDefinitions.INSTANCE.forLanguage(file != null ? file.getLanguage() : getElementType().getLanguage()).createElement(this);
    }
    return myWrapper;
  }
}
