// Stand-in for the IDE platform's stub file element type.
package com.intellij.psi.tree;

import com.intellij.lang.Language;

public class IStubFileElementType extends IFileElementType {
  public IStubFileElementType(Language language) {
    super("FILE", language);
  }

  public IStubFileElementType(String debugName, Language language) {
    super(debugName, language);
  }
}
