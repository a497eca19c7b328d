/*
 * Answers dependency queries for Sass sources: it claims only the "sass" extension, and hands the
 * search for files that depend on a given file to the shared CSS include provider, passing
 * project, file and scope through unchanged.
 */
package org.jetbrains.plugins.sass.watcher;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.plugins.watcher.config.FileDependencyFinder;
import com.intellij.psi.css.include.CssFileIncludeProvider;
import com.intellij.psi.search.GlobalSearchScope;

import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SassFileDependencyFinder implements FileDependencyFinder {

  @Override
  public boolean accept(@Nullable String fileExtension) {
    // Exact, case-sensitive match: null, "SASS" and "scss" all return false, so SCSS files are
    // left to other finders.
    return "sass".equals(fileExtension);
  }

  @NotNull
  @Override
  public Set<VirtualFile> findDependentFiles(@NotNull Project project,
                                             @NotNull VirtualFile virtualFile,
                                             @NotNull GlobalSearchScope scope) {
    return CssFileIncludeProvider.findDependentFiles(project, virtualFile, scope);
  }
}
