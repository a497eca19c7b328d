// Stand-in for the IDE platform's search scope: a set of the project's files.
package com.intellij.psi.search;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import org.jetbrains.annotations.NotNull;

public abstract class GlobalSearchScope {
  public abstract boolean contains(@NotNull VirtualFile file);

  @NotNull
  public static GlobalSearchScope allScope(@NotNull final Project project) {
    return new GlobalSearchScope() {
      public boolean contains(@NotNull VirtualFile file) {
        return project.getAllFiles().contains(file);
      }
    };
  }

  @NotNull
  public static GlobalSearchScope fileScope(@NotNull Project project, @NotNull final VirtualFile virtualFile) {
    return new GlobalSearchScope() {
      public boolean contains(@NotNull VirtualFile file) {
        return virtualFile.equals(file);
      }
    };
  }
}
