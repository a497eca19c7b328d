/*
 * Connects the HAML language to the IDE's parsing pipeline. Each factory method gives the platform
 * one piece: the lexer, the parser, the root node type, the token sets counted as whitespace,
 * comments and string literals, and the PSI file wrapper. Any node passed to createElement becomes
 * a generic wrapper element.
 */
package org.jetbrains.plugins.haml.parser;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.extapi.psi.PsiFileBase;
import com.intellij.lang.ASTNode;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.PsiParser;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.project.Project;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.tree.TokenSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.haml.HAMLFileType;
import org.jetbrains.plugins.haml.HAMLLanguage;
import org.jetbrains.plugins.haml.lexer.HAMLLexer;
import org.jetbrains.plugins.haml.psi.HAMLElementTypes;
import org.jetbrains.plugins.haml.psi.HAMLTokenTypes;

public class HAMLParserDefinition implements ParserDefinition, HAMLTokenTypes {
  @NotNull
  public Lexer createLexer(Project project) {
    return new HAMLLexer();
  }

  @NotNull
  public PsiParser createParser(Project project) {
    return new HAMLParser();
  }

  @NotNull
  public IFileElementType getFileNodeType() {
    return HAMLElementTypes.HAML_FILE;
  }

  @NotNull
  public TokenSet getWhitespaceTokens() {
    // Only the platform whitespace token is listed, so INDENT and EOL reach the parser as ordinary
    // tokens.
    return TokenSet.create(WHITE_SPACE);
  }

  @NotNull
  public TokenSet getCommentTokens() {
    return COMMENTS;
  }

  @NotNull
  public TokenSet getStringLiteralElements() {
    return TokenSet.create(STRING, STRING_INTERPOLATED);
  }

  @NotNull
  public PsiElement createElement(ASTNode node) {
    return new ASTWrapperPsiElement(node);
  }

  @NotNull
  public PsiFile createFile(@NotNull FileViewProvider viewProvider) {
    // An anonymous subclass is used so the file reports the HAML file type while bound to
    // HAMLLanguage.
    return new PsiFileBase(viewProvider, HAMLLanguage.INSTANCE) {
      @NotNull
      public FileType getFileType() {
        return HAMLFileType.HAML;
      }
    };
  }
}
