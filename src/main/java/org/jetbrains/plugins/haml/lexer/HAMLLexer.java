package org.jetbrains.plugins.haml.lexer;

import com.intellij.lexer.Lexer;
import com.intellij.psi.tree.IElementType;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.haml.psi.HAMLTokenTypes;

/**
 * Splits HAML text line by line. The state at a line start packs the indent of an open filter
 * (plus one, shifted by two bits) and whether the line continues text or Ruby code after a
 * trailing '|'.
 */
public class HAMLLexer extends Lexer implements HAMLTokenTypes {
  private static final int CONTINUE_TEXT = 1;
  private static final int CONTINUE_CODE = 2;

  private CharSequence myBuffer;
  private int myBufferEnd;
  private final List<IElementType> myTypes = new ArrayList<IElementType>();
  private final List<Integer> myStarts = new ArrayList<Integer>();
  private final List<Integer> myStates = new ArrayList<Integer>();
  private int myIndex;
  private int myFilterIndent;
  private int myContinuation;
  private int myLineState;

  public void start(@NotNull CharSequence buffer, int startOffset, int endOffset, int initialState) {
    myBuffer = buffer;
    myBufferEnd = endOffset;
    myTypes.clear();
    myStarts.clear();
    myStates.clear();
    myIndex = 0;
    myFilterIndent = (initialState >> 2) - 1;
    myContinuation = initialState & 3;
    int pos = startOffset;
    while (pos < endOffset) {
      pos = lexLine(pos) + 1;
    }
    myStarts.add(endOffset);
  }

  private int lexLine(int pos) {
    myLineState = (myFilterIndent + 1) << 2 | myContinuation;
    int lineEnd = pos;
    while (lineEnd < myBufferEnd && myBuffer.charAt(lineEnd) != '\n') lineEnd++;
    int end = lineEnd > pos && myBuffer.charAt(lineEnd - 1) == '\r' ? lineEnd - 1 : lineEnd;
    final int textStart = skipSpaces(pos, end);
    if (textStart == end) {
      if (textStart > pos) add(INDENT, pos);
      myContinuation = 0;
    }
    else if (myFilterIndent >= 0 && textStart - pos > myFilterIndent) {
      add(FILTER_CONTENT, pos);
    }
    else if (myContinuation != 0) {
      myFilterIndent = -1;
      if (textStart > pos) add(WHITE_SPACE, pos);
      lexRest(textStart, end, myContinuation == CONTINUE_CODE ? CODE : TEXT);
    }
    else {
      myFilterIndent = -1;
      if (textStart > pos) add(INDENT, pos);
      lexContent(textStart, end, textStart - pos);
    }
    if (end < myBufferEnd) add(EOL, end);
    return lineEnd;
  }

  private void lexContent(int pos, int end, int indent) {
    final char c = myBuffer.charAt(pos);
    if (startsWith(pos, end, "!!!")) {
      add(DOCTYPE, pos);
    }
    else if (startsWith(pos, end, "-#") || c == '/') {
      add(COMMENT, pos);
    }
    else if (c == ':' && isNameChar(pos + 1, end)) {
      add(FILTER, pos);
      myFilterIndent = indent;
    }
    else if ((c == '%' || c == '.' || c == '#') && isNameChar(pos + 1, end)) {
      lexTag(pos, end);
    }
    else {
      final int rubyStart = rubyStart(pos, end, true);
      if (rubyStart > pos) lexCode(pos, rubyStart, end);
      else lexRest(pos, end, TEXT);
    }
  }

  private void lexTag(int pos, int end) {
    if (myBuffer.charAt(pos) == '%') {
      add(TAG_START, pos);
      add(TAG_NAME, pos + 1);
      pos = skipName(pos + 1, end, true);
    }
    while (pos < end && (myBuffer.charAt(pos) == '.' || myBuffer.charAt(pos) == '#') && isNameChar(pos + 1, end)) {
      add(myBuffer.charAt(pos) == '.' ? CLASS : ID, pos);
      pos = skipName(pos + 1, end, false);
    }
    while (pos < end && (myBuffer.charAt(pos) == '{' || myBuffer.charAt(pos) == '(')) {
      pos = lexAttributes(pos, end, myBuffer.charAt(pos) == '{');
    }
    int eaters = pos;
    while (eaters < end && (myBuffer.charAt(eaters) == '<' || myBuffer.charAt(eaters) == '>')) eaters++;
    if (eaters > pos) add(SPACES_EATER, pos);
    pos = eaters;
    if (pos < end && myBuffer.charAt(pos) == '/') add(SELF_CLOSE, pos++);
    final int rubyStart = rubyStart(pos, end, false);
    if (rubyStart > pos) {
      lexCode(pos, rubyStart, end);
    }
    else if (pos < end) {
      final int textStart = skipSpaces(pos, end);
      if (textStart > pos) add(WHITE_SPACE, pos);
      lexRest(textStart, end, TEXT);
    }
  }

  private int lexAttributes(int pos, int end, boolean hash) {
    add(hash ? OP_BRACE : OP_PARENTH, pos++);
    int depth = 0;
    boolean value = false;
    while (pos < end) {
      final char c = myBuffer.charAt(pos);
      int next = pos + 1;
      if (c == ' ' || c == '\t') {
        next = skipSpaces(pos, end);
        add(WHITE_SPACE, pos);
      }
      else if (c == '"' || c == '\'') {
        while (next < end && myBuffer.charAt(next) != c) next += myBuffer.charAt(next) == '\\' ? 2 : 1;
        next = Math.min(next + 1, end);
        add(c == '"' && myBuffer.subSequence(pos, next).toString().contains("#{") ? STRING_INTERPOLATED : STRING, pos);
        value = false;
      }
      else if (hash ? c == '}' && depth == 0 : c == ')') {
        add(hash ? CL_BRACE : CL_PARENTH, pos);
        return next;
      }
      else if (!hash && c == '=') {
        add(EQUALS, pos);
        value = true;
      }
      else if (!hash && !value && isNameChar(pos, end)) {
        next = skipName(pos, end, true);
        add(ATTRIBUTE_NAME, pos);
      }
      else {
        if (c == '{') depth++;
        if (c == '}') depth--;
        while (next < end && (hash ? " \t\"'{}" : " \t\"')=").indexOf(myBuffer.charAt(next)) < 0) next++;
        add(CODE, pos);
        value = false;
      }
      pos = next;
    }
    return pos;
  }

  private void lexCode(int pos, int codeStart, int end) {
    add(RUBY_START, pos);
    final int textStart = skipSpaces(codeStart, end);
    if (textStart > codeStart) add(WHITE_SPACE, codeStart);
    lexRest(textStart, end, CODE);
  }

  private void lexRest(int pos, int end, IElementType type) {
    myContinuation = 0;
    if (pos >= end) return;
    int spaces = end - 1;
    while (spaces > pos && (myBuffer.charAt(spaces - 1) == ' ' || myBuffer.charAt(spaces - 1) == '\t')) spaces--;
    if (myBuffer.charAt(end - 1) == '|' && spaces < end - 1 && spaces > pos) {
      add(type, pos);
      add(WHITE_SPACE, spaces);
      add(LINE_CONTINUATION, end - 1);
      myContinuation = type == CODE ? CONTINUE_CODE : CONTINUE_TEXT;
    }
    else {
      add(type, pos);
    }
  }

  private int rubyStart(int pos, int end, boolean lineStart) {
    if (pos >= end) return pos;
    final char c = myBuffer.charAt(pos);
    if (c == '=' || c == '~' || lineStart && c == '-') return pos + 1;
    if ((c == '!' || c == '&') && startsWith(pos + 1, end, "=")) return pos + 2;
    return pos;
  }

  private boolean startsWith(int pos, int end, String prefix) {
    return end - pos >= prefix.length() && myBuffer.subSequence(pos, pos + prefix.length()).toString().equals(prefix);
  }

  private boolean isNameChar(int pos, int end) {
    if (pos >= end) return false;
    final char c = myBuffer.charAt(pos);
    return Character.isLetterOrDigit(c) || c == '-' || c == '_';
  }

  private int skipName(int pos, int end, boolean colons) {
    while (isNameChar(pos, end) || colons && pos < end && myBuffer.charAt(pos) == ':') pos++;
    return pos;
  }

  private int skipSpaces(int pos, int end) {
    while (pos < end && (myBuffer.charAt(pos) == ' ' || myBuffer.charAt(pos) == '\t')) pos++;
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
