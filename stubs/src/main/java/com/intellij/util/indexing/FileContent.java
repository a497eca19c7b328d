// Stand-in for the IDE platform's indexed file content.
package com.intellij.util.indexing;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FileContent {
  private final VirtualFile myFile;
  private final Project myProject;

  public FileContent(@NotNull VirtualFile file, @NotNull Project project) {
    myFile = file;
    myProject = project;
  }

  @Nullable
  public PsiFile getPsiFile() {
    return PsiManager.getInstance(myProject).findFile(myFile);
  }
}
