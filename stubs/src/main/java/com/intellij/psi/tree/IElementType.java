// Stand-in for the IDE platform's element type.
package com.intellij.psi.tree;

import com.intellij.lang.Language;

public class IElementType {
  private final String myDebugName;
  private final Language myLanguage;

  /**
   * Unlike the platform's element type, this constructor registers nothing and assigns no index.
   */
  public IElementType(String debugName, Language language) {
    myDebugName = debugName;
    myLanguage = language;
  }

  public Language getLanguage() {
    return myLanguage;
  }

  public String toString() {
    return myDebugName;
  }
}
