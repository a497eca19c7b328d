/*
 * Tells the file watcher which files depend on a changed SCSS file, so those files can be
 * processed as well. It accepts only the "scss" extension and hands the dependency lookup to
 * CssFileIncludeProvider.
 */
package org.jetbrains.plugins.scss.watcher;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.plugins.watcher.config.FileDependencyFinder;
import com.intellij.psi.css.include.CssFileIncludeProvider;
import com.intellij.psi.search.GlobalSearchScope;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ScssFileDependencyFinder implements FileDependencyFinder {
  @Override
  public boolean accept(@Nullable String fileExtension) {
    // Calling equals on the literal makes a null extension return false. The match is
    // case-sensitive, so "SCSS" is rejected.
    return "scss".equals(fileExtension);
  }

  @NotNull
  @Override
  public Set<VirtualFile> findDependentFiles(@NotNull Project project,
                                             @NotNull VirtualFile currentFile,
                                             @NotNull GlobalSearchScope globalSearchScope) {
    // Passes project, file and search scope through unchanged and returns the resulting set as is.
    return CssFileIncludeProvider.findDependentFiles(project, currentFile, globalSearchScope);
  }
}
