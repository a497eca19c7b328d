// Stand-in for the IDE platform's completion item builder.
package com.intellij.codeInsight.lookup;

import com.intellij.codeInsight.completion.InsertHandler;
import com.intellij.codeInsight.completion.InsertionContext;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiNamedElement;

import javax.swing.Icon;

public class LookupElementBuilder extends LookupElement {
  private final String myLookupString;
  private final PsiElement myElement;
  private boolean myBold;
  private String myTailText;
  private String myTypeText;
  private InsertHandler<LookupElement> myInsertHandler;

  private LookupElementBuilder(String lookupString, PsiElement element) {
    myLookupString = lookupString;
    myElement = element;
  }

  public static LookupElementBuilder create(String lookupString) {
    return new LookupElementBuilder(lookupString, null);
  }

  public static LookupElementBuilder create(PsiNamedElement element) {
    return new LookupElementBuilder(String.valueOf(element.getName()), element);
  }

  public static LookupElementBuilder create(PsiElement element, String lookupString) {
    return new LookupElementBuilder(lookupString, element);
  }

  public String getLookupString() {
    return myLookupString;
  }

  public PsiElement getPsiElement() {
    return myElement;
  }

  public LookupElementBuilder bold() {
    return withBoldness(true);
  }

  /**
   * Changes this builder in place; the platform's builder is immutable and returns a copy.
   */
  public LookupElementBuilder withBoldness(boolean bold) {
    myBold = bold;
    return this;
  }

  /**
   * Ignores the icon, which the platform's builder keeps for display.
   */
  public LookupElementBuilder withIcon(Icon icon) {
    return this;
  }

  /**
   * Ignored here; the platform shows this text instead of the lookup string.
   */
  public LookupElementBuilder withPresentableText(String presentableText) {
    return this;
  }

  public LookupElementBuilder withTailText(String tailText, boolean grayed) {
    myTailText = tailText;
    return this;
  }

  public LookupElementBuilder withTypeText(String typeText, boolean grayed) {
    myTypeText = typeText;
    return this;
  }

  public LookupElementBuilder withInsertHandler(InsertHandler<LookupElement> insertHandler) {
    myInsertHandler = insertHandler;
    return this;
  }

  public void handleInsert(InsertionContext context) {
    if (myInsertHandler != null) myInsertHandler.handleInsert(context, this);
  }

  public boolean isBold() {
    return myBold;
  }

  public String getTailText() {
    return myTailText;
  }

  public String getTypeText() {
    return myTypeText;
  }
}
