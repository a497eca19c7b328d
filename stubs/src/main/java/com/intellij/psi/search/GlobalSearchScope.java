// Stand-in for the IDE platform's search scope: a set of the project's files.
package com.intellij.psi.search;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public abstract class GlobalSearchScope {
  public abstract boolean contains(VirtualFile file);

  public static GlobalSearchScope allScope(final Project project) {
    return new GlobalSearchScope() {
      public boolean contains(VirtualFile file) {
        return project.getAllFiles().contains(file);
      }
    };
  }

  public static GlobalSearchScope fileScope(Project project, final VirtualFile virtualFile) {
    return new GlobalSearchScope() {
      public boolean contains(VirtualFile file) {
        return virtualFile.equals(file);
      }
    };
  }
}
