// Stand-in for the IDE platform's search scope.
package com.intellij.psi.search;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public interface GlobalSearchScope {
  boolean contains(VirtualFile file);

  static GlobalSearchScope allScope(Project project) {
    // In this stub allScope covers project files only, while the platform's version also takes in
    // libraries.
    return file -> project.getAllFiles().contains(file);
  }

  static GlobalSearchScope fileScope(Project project, VirtualFile virtualFile) {
    return virtualFile::equals;
  }
}
