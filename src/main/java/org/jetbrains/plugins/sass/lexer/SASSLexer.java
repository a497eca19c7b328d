/*
 * Extends the SCSS lexer so whitespace keeps SASS's line structure: a newline becomes EOL, and
 * whitespace at the start of a line with content becomes INDENT.
 */
package org.jetbrains.plugins.sass.lexer;

import com.intellij.psi.tree.IElementType;

import org.jetbrains.plugins.sass.psi.SASSTokenTypes;
import org.jetbrains.plugins.scss.lexer.SCSSLexer;

public class SASSLexer extends SCSSLexer {
  @Override
  protected IElementType scanWhiteSpace() {
    // scanToken has already set the token end to start + 1, so a newline is a one-character EOL
    // that is never merged with the spaces after it.
    if (charAt(myTokenStart) == '\n') {
      return SASSTokenTypes.EOL;
    }
    myTokenEnd = skipWhile(myTokenStart, " \t\r\f");
    final boolean lineStart = myTokenStart == 0 || myBuffer.charAt(myTokenStart - 1) == '\n';
    final char next = charAt(myTokenEnd);
    // For example, "\n  a" lexes as EOL, then an INDENT of two spaces; spaces on a blank line, or
    // spaces after content, stay WHITE_SPACE.
    return lineStart && next != 0 && next != '\n' && next != '\r' ? SASSTokenTypes.INDENT : SASSTokenTypes.WHITE_SPACE;
  }
}
