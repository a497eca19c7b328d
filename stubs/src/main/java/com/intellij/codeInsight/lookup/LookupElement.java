// Stand-in for the IDE platform's completion item.
package com.intellij.codeInsight.lookup;

import com.intellij.codeInsight.completion.InsertionContext;
import com.intellij.psi.PsiElement;

public abstract class LookupElement {
  public abstract String getLookupString();

  /**
   * Always null here, unlike the platform, which derives it from getObject.
   */
  public PsiElement getPsiElement() {
    return null;
  }

  public void handleInsert(InsertionContext context) {
  }
}
