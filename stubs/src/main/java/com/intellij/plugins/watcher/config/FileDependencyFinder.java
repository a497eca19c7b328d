// Stand-in for the file-watcher support's dependency look-up.
package com.intellij.plugins.watcher.config;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.search.GlobalSearchScope;

import java.util.Set;

public interface FileDependencyFinder {
  boolean accept(String fileExtension);

  Set<VirtualFile> findDependentFiles(Project project, VirtualFile virtualFile, GlobalSearchScope scope);
}
