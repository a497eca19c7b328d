// Stand-in for the IDE platform's file root node.
package com.intellij.psi.impl.source.tree;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IElementType;

public class FileElement extends LazyParseableElement {
  private PsiFile myPsi;

  public FileElement(IElementType type, CharSequence text) {
    super(type, text);
  }

  public void setPsi(PsiFile psi) {
    myPsi = psi;
  }

  public PsiElement getPsi() {
    return myPsi;
  }
}
