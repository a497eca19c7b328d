// Stand-in for the IDE platform's completion item with a sorting priority.
package com.intellij.codeInsight.completion;

import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PrioritizedLookupElement<T extends LookupElement> extends LookupElement {
  private final T myDelegate;
  private final double myPriority;

  private PrioritizedLookupElement(@NotNull T delegate, double priority) {
    myDelegate = delegate;
    myPriority = priority;
  }

  @NotNull
  public static LookupElement withPriority(@NotNull LookupElement element, double priority) {
    return new PrioritizedLookupElement<>(element, priority);
  }

  @NotNull
  public T getDelegate() {
    return myDelegate;
  }

  public double getPriority() {
    return myPriority;
  }

  @NotNull
  public String getLookupString() {
    return myDelegate.getLookupString();
  }

  @Nullable
  public PsiElement getPsiElement() {
    return myDelegate.getPsiElement();
  }

  public void handleInsert(@NotNull InsertionContext context) {
    myDelegate.handleInsert(context);
  }
}
