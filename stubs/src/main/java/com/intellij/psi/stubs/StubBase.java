// Stand-in for the IDE platform's stub base: its parent stub and element type.
package com.intellij.psi.stubs;

import com.intellij.psi.PsiElement;

public abstract class StubBase<T extends PsiElement> implements StubElement<T> {
  private final StubElement myParent;
  private final IStubElementType myElementType;

  protected StubBase(StubElement parent, IStubElementType elementType) {
    myParent = parent;
    myElementType = elementType;
  }

  public StubElement getParentStub() {
    return myParent;
  }

  public IStubElementType getStubType() {
    return myElementType;
  }
}
