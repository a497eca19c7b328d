// Stand-in for the IDE platform's file PSI.
package com.intellij.psi;

import com.intellij.openapi.fileTypes.FileType;

public interface PsiFile extends PsiFileSystemItem {
  PsiFile[] EMPTY_ARRAY = new PsiFile[0];

  FileType getFileType();

  default PsiFile getOriginalFile() {
    return this;
  }
}
