// Stand-in for the IDE platform's syntax highlighter factory.
package com.intellij.openapi.fileTypes;

import com.intellij.lang.Language;
import com.intellij.lang.LanguageExtension;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

public abstract class SyntaxHighlighterFactory {
  private static final LanguageExtension<SyntaxHighlighterFactory> FACTORIES =
    new LanguageExtension<>("com.intellij.lang.syntaxHighlighterFactory");

  public abstract SyntaxHighlighter getSyntaxHighlighter(Project project, VirtualFile virtualFile);

  public static SyntaxHighlighter getSyntaxHighlighter(Language language, Project project, VirtualFile file) {
    SyntaxHighlighterFactory factory = FACTORIES.forLanguage(language);
    // Where the lookup finds no factory, this stub returns null, whereas the platform falls back
    // to a plain-text highlighter.
    return factory == null ? null : factory.getSyntaxHighlighter(project, file);
  }
}
