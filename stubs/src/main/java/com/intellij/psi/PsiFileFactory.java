// Stand-in for the IDE platform's PSI file factory.
package com.intellij.psi;

import com.intellij.lang.Language;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.LanguageFileType;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public class PsiFileFactory {
  private final Project myProject;

  public PsiFileFactory(Project project) {
    myProject = project;
  }

  public static PsiFileFactory getInstance(Project project) {
    return project.getService(PsiFileFactory.class);
  }

  public PsiFile createFileFromText(String name, Language language, CharSequence text) {
    return PsiManager.getInstance(myProject).createFile(new VirtualFile(name, text), language);
  }

  public PsiFile createFileFromText(String name, FileType fileType, CharSequence text) {
    // Unlike the platform's factory, which also builds files for non-language file types, any
    // FileType that is not a LanguageFileType fails this cast.
    return createFileFromText(name, ((LanguageFileType)fileType).getLanguage(), text);
  }
}
