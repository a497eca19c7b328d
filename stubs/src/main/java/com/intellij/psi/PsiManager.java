// Stand-in for the IDE platform's PSI manager: parses a project's files with the parser definition of their file type.
package com.intellij.psi;

import com.intellij.lang.Language;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.lang.ParserDefinition;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.LanguageFileType;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PsiManager {
  private final Project myProject;
  private final Map<VirtualFile, PsiFile> myFiles = new HashMap<>();

  public PsiManager(@NotNull Project project) {
    myProject = project;
  }

  @NotNull
  public static PsiManager getInstance(@NotNull Project project) {
    return project.getService(PsiManager.class);
  }

  @NotNull
  public Project getProject() {
    return myProject;
  }

  @Nullable
  public synchronized PsiFile findFile(@NotNull VirtualFile file) {
    if (!myFiles.containsKey(file)) {
      FileType type = file.isDirectory() ? null : file.getFileType();
      myFiles.put(file, type instanceof LanguageFileType ? createFile(file, ((LanguageFileType)type).getLanguage()) : null);
    }
    return myFiles.get(file);
  }

  @Nullable
  public PsiDirectory findDirectory(@NotNull VirtualFile file) {
    return file.isDirectory() ? new PsiDirectory(this, file) : null;
  }

  @Nullable
  PsiFile createFile(@NotNull VirtualFile file, @NotNull Language language) {
    ParserDefinition definition = LanguageParserDefinitions.INSTANCE.forLanguage(language);
    return definition == null ? null : definition.createFile(new FileViewProvider(this, file, language));
  }
}
