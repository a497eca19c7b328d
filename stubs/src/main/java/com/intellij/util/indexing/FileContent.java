// Stand-in for the IDE platform's indexed file content.
package com.intellij.util.indexing;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;

public class FileContent {
  private final VirtualFile myFile;
  private final Project myProject;

  public FileContent(VirtualFile file, Project project) {
    myFile = file;
    myProject = project;
  }

  public PsiFile getPsiFile() {
    return PsiManager.getInstance(myProject).findFile(myFile);
  }
}
