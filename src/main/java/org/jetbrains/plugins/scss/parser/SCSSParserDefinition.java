/*
 * Registers the SCSS lexer, parser, file node type and token classes with the platform, so SCSS
 * sources are parsed into SASSSCSSFile trees. createParser returns a fresh SCSSParser on each
 * call, which matters because the parser keeps its builder in a field.
 */
package org.jetbrains.plugins.scss.parser;

import com.intellij.extapi.psi.ASTWrapperPsiElement;
import com.intellij.lang.ASTNode;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.PsiParser;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.project.Project;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.css.impl.CssElementTypes;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.tree.TokenSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.scss.SCSSElementTypes;
import org.jetbrains.plugins.scss.lexer.SCSSLexer;
import org.jetbrains.plugins.scss.lexer.SCSSTokenTypes;
import org.jetbrains.plugins.scss.psi.SASSSCSSFile;
import org.jetbrains.plugins.scss.psi.stubs.types.ScssStubElementType;

public class SCSSParserDefinition implements ParserDefinition {
  @NotNull
  public Lexer createLexer(Project project) {
    return new SCSSLexer();
  }

  @NotNull
  public PsiParser createParser(Project project) {
    return new SCSSParser();
  }

  @NotNull
  public IFileElementType getFileNodeType() {
    return SCSSElementTypes.SCSS_FILE;
  }

  @NotNull
  public TokenSet getWhitespaceTokens() {
    return TokenSet.create(CssElementTypes.CSS_WHITE_SPACE);
  }

  @NotNull
  public TokenSet getCommentTokens() {
    // Block comments and SCSS line comments both count as comments, so the builder skips them like
    // whitespace and the parser never sees them.
    return TokenSet.create(CssElementTypes.CSS_COMMENT, SCSSTokenTypes.LINE_COMMENT);
  }

  @NotNull
  public TokenSet getStringLiteralElements() {
    return TokenSet.create(CssElementTypes.CSS_STRING_TOKEN);
  }

  @NotNull
  public PsiElement createElement(ASTNode node) {
    final IElementType type = node.getElementType();
    // Stub-backed element types build their own PSI classes; every other node gets a generic
    // wrapper.
    return type instanceof ScssStubElementType ? ((ScssStubElementType)type).createElement(node) : new ASTWrapperPsiElement(node);
  }

  @NotNull
  public PsiFile createFile(@NotNull FileViewProvider viewProvider) {
    return new SASSSCSSFile(viewProvider);
  }
}
