// Stand-in for the IDE platform's file or directory PSI.
package com.intellij.psi;

import com.intellij.openapi.vfs.VirtualFile;

public interface PsiFileSystemItem extends PsiElement {
  String getName();

  boolean isDirectory();

  VirtualFile getVirtualFile();
}
