// Stand-in for the IDE platform's file completion items.
package com.intellij.psi.impl.source.resolve.reference.impl.providers;

import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.psi.PsiElement;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FileInfoManager {
  @NotNull
  public static LookupElementBuilder getFileLookupItem(@NotNull PsiElement candidate, @NotNull String name, @Nullable Icon icon) {
    return LookupElementBuilder.create(candidate, name).withIcon(icon);
  }
}
