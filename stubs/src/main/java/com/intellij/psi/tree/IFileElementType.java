// Stand-in for the IDE platform's file node element type.
package com.intellij.psi.tree;

import com.intellij.lang.Language;

public class IFileElementType extends ILazyParseableElementType {
  public IFileElementType(String debugName, Language language) {
    super(debugName, language);
  }
}
