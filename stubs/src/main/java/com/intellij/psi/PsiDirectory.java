// Stand-in for the IDE platform's directory PSI over a directory on disk.
package com.intellij.psi;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public class PsiDirectory implements PsiFileSystemItem {
  private final PsiManager myManager;
  private final VirtualFile myFile;

  public PsiDirectory(PsiManager manager, VirtualFile file) {
    myManager = manager;
    myFile = file;
  }

  public ASTNode getNode() {
    return null;
  }

  public Project getProject() {
    return myManager.getProject();
  }

  public PsiFile getContainingFile() {
    return null;
  }

  public PsiDirectory getParent() {
    VirtualFile parent = myFile.getParent();
    return parent == null ? null : myManager.findDirectory(parent);
  }

  public String getName() {
    return myFile.getName();
  }

  public boolean isDirectory() {
    return true;
  }

  public VirtualFile getVirtualFile() {
    return myFile;
  }

  public boolean equals(Object o) {
    return o instanceof PsiDirectory && ((PsiDirectory)o).myFile.equals(myFile);
  }

  public int hashCode() {
    return myFile.hashCode();
  }
}
