/*
 * Hand-written lexer for SCSS text, also used as the base of the SASS lexer. Between tokens it
 * keeps only the buffer, the bounds and the current offsets: advance starts the next token where
 * the last one ended, and scanToken picks its type from the first one or two characters. The
 * checks run in order: whitespace, comments, strings, variables, at-keywords and '!' keywords,
 * hashes, numbers, names, and finally single punctuation characters. Subclasses can override
 * scanWhiteSpace and read the protected buffer and offsets.
 */
package org.jetbrains.plugins.scss.lexer;

import com.intellij.lexer.Lexer;
import com.intellij.psi.css.impl.CssElementTypes;
import com.intellij.psi.tree.IElementType;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class SCSSLexer extends Lexer implements CssElementTypes, SCSSTokenTypes {
  private static final Map<String, IElementType> KEYWORD_TYPES = new HashMap<>();
  private static final String SINGLE_CHARS = ":;{}(),%=+-*/>.&";
  /**
   * Parallel to SINGLE_CHARS: the character at index i lexes as the type at index i, for example
   * '%' at index 7 gives CSS_PERCENT, so the two must stay in step.
   */
  private static final IElementType[] SINGLE_CHAR_TYPES = {
    CSS_COLON, CSS_SEMICOLON, CSS_LBRACE, CSS_RBRACE,
    CSS_LPAREN, CSS_RPAREN, CSS_COMMA, CSS_PERCENT,
    CSS_EQ, CSS_PLUS, CSS_MINUS, CSS_ASTERISK,
    CSS_SLASH, CSS_GT, CSS_PERIOD, AMPERSAND};

  static {
    KEYWORD_TYPES.put("@import", CSS_IMPORT_SYM);
    KEYWORD_TYPES.put("!important", CSS_IMPORTANT);
    KEYWORD_TYPES.put("!default", DEFAULT);
    for (IElementType type : KEYWORDS.getTypes()) KEYWORD_TYPES.put(type.toString(), type);
  }

  protected CharSequence myBuffer;
  protected int myTokenStart;
  protected int myTokenEnd;
  private int myBufferEnd;
  private IElementType myTokenType;

  public void start(@NotNull CharSequence buffer, int startOffset, int endOffset, int initialState) {
    myBuffer = buffer;
    myTokenEnd = startOffset;
    myBufferEnd = endOffset;
    // initialState is ignored, and the first token is scanned before start returns.
    advance();
  }

  public int getState() {
    return 0;
  }

  public IElementType getTokenType() {
    return myTokenType;
  }

  public int getTokenStart() {
    return myTokenStart;
  }

  public int getTokenEnd() {
    return myTokenEnd;
  }

  @NotNull
  public CharSequence getBufferSequence() {
    return myBuffer;
  }

  public int getBufferEnd() {
    return myBufferEnd;
  }

  public void advance() {
    myTokenStart = myTokenEnd;
    // At the buffer end the token type becomes null, which marks end of input.
    myTokenType = myTokenStart < myBufferEnd ? scanToken() : null;
  }

  protected char charAt(int offset) {
    // Reads past the end return 0, so lookahead such as next can run off the end without an index
    // error.
    return offset < myBufferEnd ? myBuffer.charAt(offset) : 0;
  }

  protected IElementType scanWhiteSpace() {
    myTokenEnd = skipWhile(myTokenStart, " \t\r\n\f");
    return CSS_WHITE_SPACE;
  }

  protected int skipWhile(int offset, String chars) {
    while (offset < myBufferEnd && chars.indexOf(myBuffer.charAt(offset)) >= 0) offset++;
    return offset;
  }

  private int skipName(int offset) {
    while (isNameChar(charAt(offset))) offset++;
    return offset;
  }

  private IElementType scanToken() {
    final char c = charAt(myTokenStart);
    final char next = charAt(myTokenStart + 1);
    // The token defaults to one character, and each branch below widens it.
    myTokenEnd = myTokenStart + 1;
    if (Character.isWhitespace(c)) return scanWhiteSpace();
    if (c == '/' && next == '/') {
      while (myTokenEnd < myBufferEnd && charAt(myTokenEnd) != '\n') myTokenEnd++;
      return LINE_COMMENT;
    }
    if (c == '/' && next == '*') {
      final int end = myBuffer.subSequence(0, myBufferEnd).toString().indexOf("*/", myTokenStart + 2);
      myTokenEnd = end < 0 ? myBufferEnd : end + 2;
      return CSS_COMMENT;
    }
    if (c == '"' || c == '\'') {
      while (myTokenEnd < myBufferEnd && charAt(myTokenEnd) != c && charAt(myTokenEnd) != '\n') {
        // A backslash skips the next character, so an escaped quote does not end the string; an
        // unclosed string stops at the newline.
        myTokenEnd += charAt(myTokenEnd) == '\\' ? 2 : 1;
      }
      // The closing quote is included only when present, and min keeps an escape at the very end
      // from going past the buffer end. Example: 'ab' is one four-character token.
      myTokenEnd = Math.min(myBufferEnd, charAt(myTokenEnd) == c ? myTokenEnd + 1 : myTokenEnd);
      return CSS_STRING_TOKEN;
    }
    // '$' needs a letter or '_' after it; otherwise it falls through to the later checks and ends
    // up as a bad character.
    if (c == '$' && isNameStart(next)) {
      myTokenEnd = skipName(myTokenStart + 1);
      return VARIABLE;
    }
    // '@' followed by a name always becomes a token, either a known keyword or CSS_ATKEYWORD; '!'
    // with unknown text such as "!foo" falls through instead.
    if (c == '@' && isNameStart(next) || c == '!') {
      final int end = skipName(myTokenStart + 1);
      final IElementType keyword = KEYWORD_TYPES.get(myBuffer.subSequence(myTokenStart, end).toString());
      if (keyword != null || c == '@') {
        myTokenEnd = end;
        return keyword != null ? keyword : CSS_ATKEYWORD;
      }
    }
    // '#' followed by a name character, as in #fff or #main, becomes one CSS_HASH token.
    if (c == '#' && isNameChar(next)) {
      myTokenEnd = skipName(myTokenStart + 1);
      return CSS_HASH;
    }
    // A number has digits and an optional fraction; ".5" also counts, because the integer part
    // skips zero digits before the fraction is read. Units are lexed separately, so "10px" gives
    // CSS_NUMBER then CSS_IDENT.
    if (Character.isDigit(c) || c == '.' && Character.isDigit(next)) {
      myTokenEnd = skipWhile(myTokenStart, "0123456789");
      if (charAt(myTokenEnd) == '.' && Character.isDigit(charAt(myTokenEnd + 1))) {
        myTokenEnd = skipWhile(myTokenEnd + 1, "0123456789");
      }
      return CSS_NUMBER;
    }
    // A name starts with a letter or '_', or with '-' followed by one of those or another '-', so
    // "-moz-x" and "--x" are names while "-5" lexes as CSS_MINUS then a number.
    if (isNameStart(c) || c == '-' && (isNameStart(next) || next == '-')) {
      myTokenEnd = skipName(myTokenStart);
      // url( is matched case-insensitively: if ')' appears before the line end, the whole url(...)
      // becomes one CSS_URI token; otherwise it falls back to a function token.
      if (charAt(myTokenEnd) == '(' && "url".equalsIgnoreCase(myBuffer.subSequence(myTokenStart, myTokenEnd).toString())) {
        int end = myTokenEnd;
        while (end < myBufferEnd && charAt(end) != ')' && charAt(end) != '\n') end++;
        if (charAt(end) == ')') {
          myTokenEnd = end + 1;
          return CSS_URI;
        }
      }
      // A name directly followed by '(', as in rgb(, is a function token; the '(' is lexed
      // separately.
      return charAt(myTokenEnd) == '(' ? CSS_FUNCTION_TOKEN : CSS_IDENT;
    }
    final int index = SINGLE_CHARS.indexOf(c);
    // Any other character becomes a one-character CSS_BAD_CHARACTER token, so advance always makes
    // progress.
    return index >= 0 ? SINGLE_CHAR_TYPES[index] : CSS_BAD_CHARACTER;
  }

  private static boolean isNameStart(char c) {
    return Character.isLetter(c) || c == '_';
  }

  private static boolean isNameChar(char c) {
    return Character.isLetterOrDigit(c) || c == '_' || c == '-';
  }
}
