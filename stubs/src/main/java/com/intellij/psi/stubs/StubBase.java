// Stand-in for the IDE platform's stub base.
package com.intellij.psi.stubs;

import com.intellij.psi.PsiElement;

public abstract class StubBase<T extends PsiElement> implements StubElement<T> {
  protected StubBase(StubElement parent, IStubElementType elementType) {
  }
}
