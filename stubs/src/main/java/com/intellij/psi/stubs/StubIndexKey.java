// Stand-in for the IDE platform's stub index key.
package com.intellij.psi.stubs;

import com.intellij.psi.PsiElement;

public class StubIndexKey<K, Psi extends PsiElement> {
  private final String myName;

  private StubIndexKey(String name) {
    myName = name;
  }

  public static <K, Psi extends PsiElement> StubIndexKey<K, Psi> createIndexKey(String name) {
    return new StubIndexKey<>(name);
  }

  public String toString() {
    return myName;
  }
}
