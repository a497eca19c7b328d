/*
 * Parses SASS's indentation-based syntax on top of the SCSS parser, with lines and indentation
 * taking the place of braces and semicolons. parseLines reads statements while lines are indented
 * at least as deep as the current block. parseBlock measures the indent of the next non-blank
 * line, and if it is deeper, opens a block marker and recurses. myIndent holds the current block's
 * depth and is restored after each nested block. nextLineIndent looks ahead with a builder marker
 * that it always rolls back.
 */
package org.jetbrains.plugins.sass.parser;

import com.intellij.lang.PsiBuilder;
import com.intellij.psi.tree.IElementType;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.sass.SASSBundle;
import org.jetbrains.plugins.sass.psi.SASSElementTypes;
import org.jetbrains.plugins.sass.psi.SASSTokenTypes;
import org.jetbrains.plugins.scss.parser.SCSSParser;

public class SASSParser extends SCSSParser implements SASSTokenTypes {
  private int myIndent;

  public SASSParser() {
    super(SASSElementTypes.MIXIN, SASSElementTypes.DECLARATION_BLOCK, SASSElementTypes.INDENT_BLOCK, SASSElementTypes.DECLARATION_BLOCK);
  }

  @Override
  protected void parseStatements() {
    myIndent = 0;
    parseLines(0);
  }

  private void parseLines(int indent) {
    while (!myBuilder.eof()) {
      if (isBlankLine()) {
        // A blank line ends the block only when the next real line is shallower, so blank lines
        // inside a block stay in it.
        if (nextLineIndent() < indent) return;
        skipBlankLine();
        continue;
      }
      if (lineIndent() < indent) return;
      // The INDENT token is consumed here so parseStatement starts at the line's first real token.
      if (at(INDENT)) advance();
      parseStatement();
    }
  }

  private boolean isBlankLine() {
    // A line counts as blank when it is a bare EOL, or an INDENT followed by EOL or by end of
    // input.
    return at(EOL) ||
           at(INDENT) && (myBuilder.lookAhead(1) == EOL || myBuilder.lookAhead(1) == null);
  }

  private void skipBlankLine() {
    if (at(INDENT)) advance();
    if (at(EOL)) advance();
  }

  private int lineIndent() {
    // The indent is the INDENT token's text length, so a tab counts the same as a space.
    return at(INDENT) ? myBuilder.getTokenText().length() : 0;
  }

  private int nextLineIndent() {
    final PsiBuilder.Marker start = myBuilder.mark();
    skipToEnd();
    if (at(EOL)) advance();
    while (!myBuilder.eof() && isBlankLine()) skipBlankLine();
    // At end of input the indent counts as 0, which closes every open block.
    final int result = myBuilder.eof() ? 0 : lineIndent();
    // The rollback leaves the builder exactly where it was, so this check consumes nothing.
    start.rollbackTo();
    return result;
  }

  @Override
  protected boolean isStatementEnd(@Nullable IElementType type) {
    return type == EOL;
  }

  @Override
  protected void endStatement() {
    // Any tokens left before the line end are wrapped in a single error marker instead of being
    // left for the next statement.
    if (!myBuilder.eof() && !at(EOL)) {
      final PsiBuilder.Marker rest = myBuilder.mark();
      skipToEnd();
      rest.error(SASSBundle.message("parser.expected", "end of line"));
    }
  }

  @Override
  protected boolean atBlockStart() {
    return nextLineIndent() > myIndent;
  }

  @Override
  protected boolean isRulesetStart() {
    // At top level any statement may start a ruleset; inside a block, only one followed by a
    // deeper-indented line.
    return myIndent == 0 || atBlockStart();
  }

  @Override
  protected boolean isPropertyRulesetStart() {
    // True when the line ends two tokens ahead and a deeper-indented block follows.
    return myBuilder.lookAhead(2) == EOL && atBlockStart();
  }

  @Override
  protected void parseBlock(@Nullable IElementType type) {
    final int indent = nextLineIndent();
    endStatement();
    // With no deeper next line, the statement has no block and no block node is made.
    if (indent <= myIndent) return;
    // Consumes the EOL that ends the header line so the block marker starts on the first nested
    // line.
    advance();
    final PsiBuilder.Marker block = myBuilder.mark();
    final int outer = myIndent;
    myIndent = indent;
    // For example, with myIndent 0 and the next line indented 2, lines are parsed at depth 2 until
    // the first line indented less than 2.
    parseLines(indent);
    // Restoring the outer depth lets the enclosing parseLines and atBlockStart compare against the
    // right indent.
    myIndent = outer;
    block.done(type);
  }

  @Override
  protected void parseStatement() {
    // Lines starting with '=' go to parseMixin, lines starting with '+' go to parseInclude, and
    // everything else goes to the SCSS statement parser.
    if (at(EQUALS)) parseMixin();
    else if (at(CSS_PLUS)) parseInclude();
    else super.parseStatement();
  }
}
