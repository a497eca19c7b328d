// Stand-in for the IDE platform's stub-based PSI base.
package com.intellij.extapi.psi;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.stubs.IStubElementType;
import com.intellij.psi.stubs.StubElement;
import com.intellij.psi.tree.IElementType;

public class StubBasedPsiElementBase<T extends StubElement> implements PsiElement {
  private final T myStub;
  private final ASTNode myNode;
  private final IElementType myElementType;

  public StubBasedPsiElementBase(T stub, IStubElementType nodeType) {
    myStub = stub;
    myNode = null;
    myElementType = nodeType;
  }

  public StubBasedPsiElementBase(ASTNode node) {
    myStub = null;
    myNode = node;
    myElementType = node.getElementType();
  }

  public T getStub() {
    return myStub;
  }

  /**
   * Null for an element built from a stub; the platform loads the tree instead.
   */
  public ASTNode getNode() {
    return myNode;
  }

  public IElementType getElementType() {
    return myElementType;
  }
}
