/*
 * Adds SASS to the SCSS parser definition by swapping in the indentation-aware lexer and parser,
 * the SASS root node type and SASSFile; everything not overridden here comes from the SCSS
 * definition.
 */
package org.jetbrains.plugins.sass.parser;

import com.intellij.lang.PsiParser;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IFileElementType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.sass.lexer.SASSLexer;
import org.jetbrains.plugins.sass.psi.SASSElementTypes;
import org.jetbrains.plugins.sass.psi.SASSFile;
import org.jetbrains.plugins.scss.parser.SCSSParserDefinition;

public class SASSParserDefinition extends SCSSParserDefinition {
  @NotNull
  @Override
  public Lexer createLexer(Project project) {
    return new SASSLexer();
  }

  @NotNull
  @Override
  public PsiParser createParser(Project project) {
    // Creates a new parser on each request, because SASSParser keeps its current indent in a
    // field.
    return new SASSParser();
  }

  @NotNull
  @Override
  public IFileElementType getFileNodeType() {
    return SASSElementTypes.SASS_FILE;
  }

  @NotNull
  @Override
  public PsiFile createFile(@NotNull FileViewProvider viewProvider) {
    return new SASSFile(viewProvider);
  }
}
