// Stand-in for the file-watcher support's dependency look-up.
package com.intellij.plugins.watcher.config;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.search.GlobalSearchScope;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FileDependencyFinder {
  boolean accept(@Nullable String fileExtension);

  @NotNull
  Set<VirtualFile> findDependentFiles(@NotNull Project project, @NotNull VirtualFile virtualFile, @NotNull GlobalSearchScope scope);
}
