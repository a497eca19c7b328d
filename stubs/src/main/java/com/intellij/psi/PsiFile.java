// Stand-in for the IDE platform's file PSI.
package com.intellij.psi;

import com.intellij.openapi.fileTypes.FileType;

import org.jetbrains.annotations.NotNull;

public interface PsiFile extends PsiFileSystemItem {
  PsiFile[] EMPTY_ARRAY = new PsiFile[0];

  @NotNull
  FileViewProvider getViewProvider();

  @NotNull
  FileType getFileType();

  @NotNull
  default PsiFile getOriginalFile() {
    return this;
  }
}
