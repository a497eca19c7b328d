// Stand-in for the IDE platform's completion item with a sorting priority.
package com.intellij.codeInsight.completion;

import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.psi.PsiElement;

public class PrioritizedLookupElement<T extends LookupElement> extends LookupElement {
  private final T myDelegate;
  private final double myPriority;

  private PrioritizedLookupElement(T delegate, double priority) {
    myDelegate = delegate;
    myPriority = priority;
  }

  /**
   * Nests wrappers for an already prioritized element; IntelliJ instead rewraps its delegate with
   * the new priority.
   */
  public static LookupElement withPriority(LookupElement element, double priority) {
    return new PrioritizedLookupElement<>(element, priority);
  }

  public T getDelegate() {
    return myDelegate;
  }

  public double getPriority() {
    return myPriority;
  }

  public String getLookupString() {
    return myDelegate.getLookupString();
  }

  public PsiElement getPsiElement() {
    return myDelegate.getPsiElement();
  }

  public void handleInsert(InsertionContext context) {
    myDelegate.handleInsert(context);
  }
}
