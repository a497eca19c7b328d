/*
 * Stub that holds just a name for named SCSS elements, so the name can be served without the AST.
 * The name is stored exactly as given, null included.
 */
package org.jetbrains.plugins.scss.psi.stubs.impl;

import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.stubs.IStubElementType;
import com.intellij.psi.stubs.NamedStub;
import com.intellij.psi.stubs.StubBase;
import com.intellij.psi.stubs.StubElement;

public class SassScssNamedStub<T extends PsiNamedElement> extends StubBase<T> implements NamedStub<T> {
  private final String myName;

  public SassScssNamedStub(String name, StubElement parent, IStubElementType elementType) {
    super(parent, elementType);
    myName = name;
  }

  @Override
  public String getName() {
    return myName;
  }
}
