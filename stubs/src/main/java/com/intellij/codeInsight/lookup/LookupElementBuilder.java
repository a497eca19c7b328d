// Stand-in for the IDE platform's completion item builder.
package com.intellij.codeInsight.lookup;

import com.intellij.codeInsight.completion.InsertHandler;
import com.intellij.codeInsight.completion.InsertionContext;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiNamedElement;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LookupElementBuilder extends LookupElement {
  private final String myLookupString;
  private final PsiElement myElement;
  private boolean myBold;
  private String myTailText;
  private String myTypeText;
  private InsertHandler<LookupElement> myInsertHandler;

  private LookupElementBuilder(@NotNull String lookupString, @Nullable PsiElement element) {
    myLookupString = lookupString;
    myElement = element;
  }

  @NotNull
  public static LookupElementBuilder create(@NotNull String lookupString) {
    return new LookupElementBuilder(lookupString, null);
  }

  @NotNull
  public static LookupElementBuilder create(@NotNull PsiNamedElement element) {
    return new LookupElementBuilder(String.valueOf(element.getName()), element);
  }

  @NotNull
  public static LookupElementBuilder create(@NotNull PsiElement element, @NotNull String lookupString) {
    return new LookupElementBuilder(lookupString, element);
  }

  @NotNull
  public String getLookupString() {
    return myLookupString;
  }

  @Nullable
  public PsiElement getPsiElement() {
    return myElement;
  }

  @NotNull
  public LookupElementBuilder bold() {
    return withBoldness(true);
  }

  @NotNull
  public LookupElementBuilder withBoldness(boolean bold) {
    myBold = bold;
    return this;
  }

  @NotNull
  public LookupElementBuilder withIcon(@Nullable Icon icon) {
    return this;
  }

  @NotNull
  public LookupElementBuilder withPresentableText(@NotNull String presentableText) {
    return this;
  }

  @NotNull
  public LookupElementBuilder withTailText(@Nullable String tailText, boolean grayed) {
    myTailText = tailText;
    return this;
  }

  @NotNull
  public LookupElementBuilder withTypeText(@Nullable String typeText, boolean grayed) {
    myTypeText = typeText;
    return this;
  }

  @NotNull
  public LookupElementBuilder withInsertHandler(@Nullable InsertHandler<LookupElement> insertHandler) {
    myInsertHandler = insertHandler;
    return this;
  }

  public void handleInsert(@NotNull InsertionContext context) {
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
