// Stand-in for the IDE platform's file node type whose files keep stubs.
package com.intellij.psi.tree;

import com.intellij.lang.Language;

public class IStubFileElementType extends IFileElementType {
  public IStubFileElementType(Language language) {
    super(language);
  }

  public IStubFileElementType(String debugName, Language language) {
    super(debugName, language);
  }
}
