/*
 * Tokenizes the whole range eagerly in start, line by line, into parallel lists of token types,
 * start offsets and states; the accessors then step an index through those lists. Each line is
 * classified by its first non-blank character as doctype, comment, tag, filter, Ruby code or text,
 * and tags get attribute groups lexed inside them. An open filter's indent and a pending " |"
 * continuation cross lines, packed into each line's state so lexing can restart at any line.
 */
package org.jetbrains.plugins.haml.lexer;

import com.intellij.lexer.Lexer;
import com.intellij.psi.tree.IElementType;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.haml.psi.HAMLTokenTypes;

public class HAMLLexer extends Lexer implements HAMLTokenTypes {
  private CharSequence myBuffer;
  private int myBufferEnd;
  /**
   * Token i spans myStarts[i] to myStarts[i+1]; start appends endOffset last, so myStarts has one
   * more entry than the other lists.
   */
  private final List<IElementType> myTypes = new ArrayList<>();
  private final List<Integer> myStarts = new ArrayList<>();
  private final List<Integer> myStates = new ArrayList<>();
  private int myIndex;
  /**
   * -1 outside a filter, otherwise the indent of the line that opened it.
   */
  private int myFilterIndent;
  /**
   * Type of the previous line's text when that line ended in " |", otherwise null.
   */
  private IElementType myContinuation;
  private int myLineState;

  public void start(@NotNull CharSequence buffer, int startOffset, int endOffset, int initialState) {
    myBuffer = buffer;
    myBufferEnd = endOffset;
    myTypes.clear();
    myStarts.clear();
    myStates.clear();
    myIndex = 0;
    // Bits 0-1 hold the continuation (0 none, 1 TEXT, 2 CODE), and the remaining bits hold the
    // filter indent plus one. E.g. state 13 gives TEXT and indent (13>>2)-1 = 2.
    myFilterIndent = (initialState >> 2) - 1;
    myContinuation = (initialState & 3) == 0 ? null : (initialState & 3) == 2 ? CODE : TEXT;
    for (int pos = startOffset; pos < endOffset; ) pos = lexLine(pos) + 1;
    myStarts.add(endOffset);
  }

  private int lexLine(int pos) {
    // Taken before the line's tokens, so changes made on this line show only in the next line's
    // state.
    myLineState = (myFilterIndent + 1) << 2 | (myContinuation == null ? 0 : myContinuation == CODE ? 2 : 1);
    int lineEnd = pos;
    while (at(lineEnd) != '\n') lineEnd++;
    int end = lineEnd > pos && at(lineEnd - 1) == '\r' ? lineEnd - 1 : lineEnd;
    // A line continues the previous one only if it also ends in '|', so the first line without one
    // ends the block.
    if (end == pos || at(end - 1) != '|') myContinuation = null;
    int text = skipSpaces(pos);
    // Deeper non-blank lines under a filter become one FILTER_CONTENT token. After ":javascript"
    // at indent 2, a line at indent 4 is content and a line at indent 2 ends the filter.
    if (myFilterIndent >= 0 && text < end && text - pos > myFilterIndent) {
      add(FILTER_CONTENT, pos);
    }
    else {
      // Blank lines also land here and leave the filter open, since only a non-blank line resets
      // it.
      if (text > pos) add(myContinuation != null ? WHITE_SPACE : INDENT, pos);
      if (text < end) {
        myFilterIndent = -1;
        if (myContinuation != null) lexRest(text, end, myContinuation);
        else lexContent(text, end, text - pos);
      }
    }
    if (end < myBufferEnd) add(EOL, end);
    return lineEnd;
  }

  private void lexContent(int pos, int end, int indent) {
    char c = at(pos);
    // "#{" does not start an id, because '{' is not a name character; it falls through to inline
    // text.
    if (c == '!' && at(pos + 1) == '!' && at(pos + 2) == '!') add(DOCTYPE, pos);
    else if (c == '-' && at(pos + 1) == '#' || c == '/') add(COMMENT, pos);
    else if ((c == '%' || c == '.' || c == '#') && isNameChar(pos + 1)) lexTag(pos, end);
    else if (c != ':' || !isNameChar(pos + 1)) lexInline(pos, end, true);
    else {
      add(FILTER, pos);
      myFilterIndent = indent;
    }
  }

  /**
   * E.g. "%p.a#b{x: 1}= y" gives TAG_START, TAG_NAME, CLASS ".a", ID "#b", the brace group, then
   * RUBY_START, WHITE_SPACE and CODE.
   */
  private void lexTag(int pos, int end) {
    if (at(pos) == '%') {
      add(TAG_START, pos);
      add(TAG_NAME, pos + 1);
      pos = skipName(pos + 1, true);
    }
    while ((at(pos) == '.' || at(pos) == '#') && isNameChar(pos + 1)) {
      add(at(pos) == '.' ? CLASS : ID, pos);
      pos = skipName(pos + 1, false);
    }
    while (at(pos) == '{' || at(pos) == '(') pos = lexAttributes(pos, end, at(pos) == '{');
    int eaters = pos;
    while (at(pos) == '<' || at(pos) == '>') pos++;
    if (pos > eaters) add(SPACES_EATER, eaters);
    if (at(pos) == '/') add(SELF_CLOSE, pos++);
    lexInline(pos, end, false);
  }

  /**
   * Returns the offset after the closing character, or the line end if the group is unclosed, so
   * groups never span lines.
   */
  private int lexAttributes(int pos, int end, boolean hash) {
    add(hash ? OP_BRACE : OP_PARENTH, pos++);
    // Counts unmatched '{' in brace groups: in "{a: {b: 1}}" only the last brace closes the group.
    int depth = 0;
    // True right after '=' in a paren group, so "(href=url)" gives ATTRIBUTE_NAME, EQUALS, CODE;
    // spaces leave the flag unchanged.
    boolean value = false;
    while (pos < end) {
      char c = at(pos);
      int next = pos + 1;
      if (c == ' ' || c == '\t') {
        next = skipSpaces(pos);
        add(WHITE_SPACE, pos);
      }
      else if (c == '"' || c == '\'') {
        while (next < end && at(next) != c) next += at(next) == '\\' ? 2 : 1;
        // Includes the closing quote, and an unclosed string runs to the line end. Only
        // double-quoted strings containing "#{" are interpolated.
        next = Math.min(next + 1, end);
        add(c == '"' && myBuffer.subSequence(pos, next).toString().contains("#{") ? STRING_INTERPOLATED : STRING, pos);
      }
      else if (hash ? c == '}' && depth == 0 : c == ')') {
        add(hash ? CL_BRACE : CL_PARENTH, pos);
        return next;
      }
      else if (!hash && c == '=') {
        add(EQUALS, pos);
      }
      else if (!hash && !value && isNameChar(pos)) {
        next = skipName(pos, true);
        add(ATTRIBUTE_NAME, pos);
      }
      else {
        if (c == '{') depth++;
        if (c == '}') depth--;
        while (next < end && (hash ? " \t\"'{}" : " \t\"')=").indexOf(at(next)) < 0) next++;
        add(CODE, pos);
      }
      if (c != ' ' && c != '\t') value = !hash && c == '=';
      pos = next;
    }
    return pos;
  }

  private void lexInline(int pos, int end, boolean lineStart) {
    char c = at(pos);
    // A one-character marker for '=', '~' or a '-' at line start, two characters for "!=" or "&=",
    // and none otherwise.
    int code = c == '=' || c == '~' || lineStart && c == '-' ? pos + 1 : (c == '!' || c == '&') && at(pos + 1) == '=' ? pos + 2 : pos;
    if (code > pos) add(RUBY_START, pos);
    int text = skipSpaces(code);
    if (text > code) add(WHITE_SPACE, code);
    lexRest(text, end, code > pos ? CODE : TEXT);
  }

  private void lexRest(int pos, int end, IElementType type) {
    myContinuation = null;
    if (pos >= end) return;
    int spaces = end - 1;
    while (spaces > pos && (at(spaces - 1) == ' ' || at(spaces - 1) == '\t')) spaces--;
    add(type, pos);
    // Needs whitespace before the '|' and content before that, so "a|" stays one token. For "foo
    // |" the scan above stops at 3, which gives "foo", " " and "|".
    if (at(end - 1) == '|' && spaces < end - 1 && spaces > pos) {
      add(WHITE_SPACE, spaces);
      add(LINE_CONTINUATION, end - 1);
      myContinuation = type;
    }
  }

  private char at(int pos) {
    // Past the end reads as '\n', which ends every scan there.
    return pos < myBufferEnd ? myBuffer.charAt(pos) : '\n';
  }

  private boolean isNameChar(int pos) {
    char c = at(pos);
    return Character.isLetterOrDigit(c) || c == '-' || c == '_';
  }

  private int skipName(int pos, boolean colons) {
    while (isNameChar(pos) || colons && at(pos) == ':') pos++;
    return pos;
  }

  private int skipSpaces(int pos) {
    while (at(pos) == ' ' || at(pos) == '\t') pos++;
    return pos;
  }

  private void add(IElementType type, int start) {
    myTypes.add(type);
    myStarts.add(start);
    myStates.add(myLineState);
  }

  public int getState() {
    return myIndex < myStates.size() ? myStates.get(myIndex) : 0;
  }

  public IElementType getTokenType() {
    return myIndex < myTypes.size() ? myTypes.get(myIndex) : null;
  }

  public int getTokenStart() {
    return myStarts.get(myIndex);
  }

  public int getTokenEnd() {
    return myStarts.get(Math.min(myIndex + 1, myStarts.size() - 1));
  }

  public void advance() {
    if (myIndex < myTypes.size()) myIndex++;
  }

  @NotNull
  public CharSequence getBufferSequence() {
    return myBuffer;
  }

  public int getBufferEnd() {
    return myBufferEnd;
  }
}
