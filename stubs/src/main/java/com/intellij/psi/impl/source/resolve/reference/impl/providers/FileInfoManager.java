// Stand-in for the IDE platform's file completion items.
package com.intellij.psi.impl.source.resolve.reference.impl.providers;

import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.psi.PsiElement;

import javax.swing.Icon;

public class FileInfoManager {
  public static LookupElementBuilder getFileLookupItem(PsiElement candidate, String name, Icon icon) {
    return LookupElementBuilder.create(candidate, name).withIcon(icon);
  }
}
