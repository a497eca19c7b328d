// Stand-in for the IDE platform's PSI manager.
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

public class PsiManager {
  private final Project myProject;
  private final Map<VirtualFile, PsiFile> myFiles = new HashMap<>();

  public PsiManager(Project project) {
    myProject = project;
  }

  public static PsiManager getInstance(Project project) {
    return project.getService(PsiManager.class);
  }

  public Project getProject() {
    return myProject;
  }

  /**
   * Files that are not of a language type, or whose language has no parser definition, give null
   * here and stay cached as null; the platform gives a plain-text or binary file instead.
   */
  public synchronized PsiFile findFile(VirtualFile file) {
    if (!myFiles.containsKey(file)) {
      FileType type = file.isDirectory() ? null : file.getFileType();
      myFiles.put(file, type instanceof LanguageFileType ? createFile(file, ((LanguageFileType)type).getLanguage()) : null);
    }
    return myFiles.get(file);
  }

  public PsiDirectory findDirectory(VirtualFile file) {
    return file.isDirectory() ? new PsiDirectory(this, file) : null;
  }

  PsiFile createFile(VirtualFile file, Language language) {
    ParserDefinition definition = LanguageParserDefinitions.INSTANCE.forLanguage(language);
    return definition == null ? null : definition.createFile(new FileViewProvider(this, file));
  }
}
