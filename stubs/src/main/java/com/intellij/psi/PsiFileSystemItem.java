// Stand-in for the IDE platform's file or directory PSI.
package com.intellij.psi;

import com.intellij.openapi.vfs.VirtualFile;

import org.jetbrains.annotations.NotNull;

public interface PsiFileSystemItem extends PsiElement {
  @NotNull
  String getName();

  boolean isDirectory();

  VirtualFile getVirtualFile();
}
