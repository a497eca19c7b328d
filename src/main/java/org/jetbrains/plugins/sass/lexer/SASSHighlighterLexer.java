/*
 * Highlights the Sass indented syntax by wrapping a SASSLexer. After each token it records boolean
 * flags about the tokens just passed: whitespace, variable, identifier, colon, equals and number.
 * These flags decide whether the position allows a property name, a property value or a selector,
 * and getTokenType uses them to retype some tokens. A second SASSLexer peeks at later tokens
 * without moving the delegate. The flags travel between lexer restarts packed above bit 15 of the
 * state integer.
 */
package org.jetbrains.plugins.sass.lexer;

import com.intellij.psi.css.impl.CssElementTypes;
import com.intellij.psi.css.impl.util.CssHighlighterLexer;
import com.intellij.psi.css.impl.util.completion.LengthUserLookup;
import com.intellij.psi.tree.IElementType;
import com.intellij.util.ArrayUtil;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.sass.psi.SASSTokenTypes;
import org.jetbrains.plugins.scss.lexer.SCSSTokenTypes;

public class SASSHighlighterLexer extends CssHighlighterLexer {
  /**
   * Each flag is one bit, and getState shifts them left by 15, so the nine flags occupy bits 15 to
   * 23 of the lexer state. initState and getState must keep the same bit for each field.
   */
  private static final int MY_AFTER_AFTER_VARIABLE_FLAG = 0x00000001;
  private static final int MY_AFTER_VARIABLE_FLAG = 0x00000002;
  private static final int MY_AFTER_EQUALS_FLAG = 0x00000004;
  private static final int MY_AFTER_NUMBER_FLAG = 0x00000008;
  private static final int MY_AFTER_AFTER_COLON_FLAG = 0x00000010;
  private static final int MY_AFTER_IDENT_FLAG = 0x00000020;
  private static final int MY_AFTER_AFTER_WHITESPACE_FLAG = 0x00000040;
  private static final int MY_AFTER_WHITESPACE_FLAG = 0x00000080;
  private static final int MY_JUST_AFTER_COLON_FLAG = 0x00000100;

  private boolean myAfterAfterVariable = false;
  private boolean myAfterVariable      = false;
  private boolean myAfterEquals        = false;
  private boolean myAfterNumber        = false;
  private boolean myAfterAfterColon    = false;
  private boolean myAfterIdent         = false;
  private boolean myAfterWhitespace    = true;                // start of a file is a beginning of a line!
  private boolean myAfterAfterWhitespace = true;
  private boolean myJustAfterColon     = false;

  public SASSHighlighterLexer() {
    super(new SASSLexer());
  }

  /**
   * The superclass receives the whole value, and the Sass flags are read from bits 15 and up. For
   * example, an initialState with bit 0x2 << 15 = 0x10000 set restores myAfterVariable as true.
   */
  protected void initState(int initialState) {
    super.initState(initialState);
    int state = (initialState >> 15);
    myAfterAfterVariable = (state & MY_AFTER_AFTER_VARIABLE_FLAG) != 0;
    myAfterVariable = (state & MY_AFTER_VARIABLE_FLAG) != 0;
    myAfterEquals = (state & MY_AFTER_EQUALS_FLAG) != 0;
    myAfterNumber = (state & MY_AFTER_NUMBER_FLAG) != 0;
    myAfterAfterColon = (state & MY_AFTER_AFTER_COLON_FLAG) != 0;
    myAfterIdent = (state & MY_AFTER_IDENT_FLAG) != 0;
    myAfterWhitespace = (state & MY_AFTER_WHITESPACE_FLAG) != 0;
    myAfterAfterWhitespace = (state & MY_AFTER_AFTER_WHITESPACE_FLAG) != 0;
    myJustAfterColon = (state & MY_JUST_AFTER_COLON_FLAG) != 0;
  }

  /**
   * This is the inverse of initState. The round trip holds only while super.getState() leaves bits
   * 15 and up clear.
   */
  public int getState() {
    int state = 0;
    state |= myAfterAfterVariable ? MY_AFTER_AFTER_VARIABLE_FLAG : 0;
    state |= myAfterVariable ? MY_AFTER_VARIABLE_FLAG : 0;
    state |= myAfterEquals ? MY_AFTER_EQUALS_FLAG : 0;
    state |= myAfterNumber ? MY_AFTER_NUMBER_FLAG : 0;
    state |= myAfterAfterColon ? MY_AFTER_AFTER_COLON_FLAG : 0;
    state |= myAfterIdent ? MY_AFTER_IDENT_FLAG : 0;
    state |= myAfterAfterWhitespace ? MY_AFTER_AFTER_WHITESPACE_FLAG : 0;
    state |= myAfterWhitespace ? MY_AFTER_WHITESPACE_FLAG : 0;
    state |= myJustAfterColon ? MY_JUST_AFTER_COLON_FLAG : 0;
    return super.getState() | (state << 15);
  }

  public boolean isSelectorAllowed() {
    return !spaceColon() && !colonSpace() && !isPropertyValueAllowed();
  }

  /**
   * This is a separate instance, so peeking ahead never moves the delegate lexer that produces the
   * real tokens.
   */
  private final SASSLexer lookAheadLexer = new SASSLexer();

  @Override
  public void start(CharSequence buffer, int startOffset, int endOffset, int initialState) {
    // Both lexers are started on the same buffer and range, so that positions taken from the
    // delegate can be restored in the look-ahead lexer.
    lookAheadLexer.start(buffer, startOffset, endOffset, initialState);
    super.start(buffer, startOffset, endOffset, initialState);
  }

  public boolean isPropertyValueAllowed() {
    // This covers a unit directly after a number, such as "px" in "10px", when the text is one of
    // the known length suffixes.
    if (myAfterNumber && ArrayUtil.contains(getCurrentTokenText(), LengthUserLookup.LENGTH_SUFFIXES)) return true;
    return (myAfterWhitespace || myAfterAfterVariable) && (myAfterColon || colonIdentifier());
  }

  public boolean isPropertyNameAllowed() {
    // A property name needs an indented block and a colon pattern, either ":color" after
    // whitespace or "color: " with a space after the colon.
    return myInsideBlock && (spaceColon() || colonSpace());
  }

  public void advance() {
    IElementType tokenType = getTokenType();

    // The one-token-back values are shifted into the two-back fields before the current token
    // overwrites them.
    myAfterAfterWhitespace = myAfterWhitespace;
    myAfterAfterVariable = myAfterVariable;

    myAfterWhitespace = isWhitespace(tokenType);

    // Whitespace leaves these flags untouched, so identifier, variable and colon context carry
    // across spaces.
    if (!isWhitespace(tokenType)) {
      myAfterAfterColon = myJustAfterColon;
      myAfterIdent = tokenType == SASSTokenTypes.IDENTIFIER;
      myAfterVariable = tokenType == SASSTokenTypes.VARIABLE;
    }
    myAfterEquals = tokenType == SASSTokenTypes.EQUALS;
    myAfterNumber = tokenType == SASSTokenTypes.NUMBER;
    myJustAfterColon = tokenType == SASSTokenTypes.COLON;

    super.advance();

    // These are set after super.advance(), so they override anything the superclass assigns to
    // these fields during that call.
    if (tokenType == SASSTokenTypes.EOL) {
      myInsideBlock = false;
      myAfterColon = false;
    }
    else if (tokenType == SASSTokenTypes.INDENT) {
      myInsideBlock = true;
    }
  }

  public IElementType getTokenType() {
    // The cached type is returned only for the branches that store into lastElementType. The
    // percent and function branches recompute on every call, using look-ahead.
    if (lastElementType != null) {
      return lastElementType;
    }
    final IElementType type = getDelegate().getTokenType();
    // An identifier right after "=" becomes MIXIN. For example, "=button" yields EQUALS and then
    // MIXIN.
    if (type == SASSTokenTypes.IDENTIFIER && myAfterEquals) {
      return lastElementType = SASSTokenTypes.MIXIN;
    }
    if (SCSSTokenTypes.KEYWORDS.contains(type)) {
      return lastElementType = type;
    }
    // A percent sign followed by an identifier, as in "%placeholder", is reported as an
    // identifier.
    if (type == CssElementTypes.CSS_PERCENT && lookAhead(1) == CssElementTypes.CSS_IDENT) {
      return CssElementTypes.CSS_IDENT;
    }
    // Outside keyframes, "from", "through" and "to" are control-flow keywords, as in "@for $i from
    // 1 through 3". Inside keyframes, "from" and "to" remain identifiers.
    if (type == CssElementTypes.CSS_IDENT && !myInKeyframes) {
      final String tokenText = getCurrentTokenText();
      if ("from".equals(tokenText) || "through".equals(tokenText) || "to".equals(tokenText)) {
        return lastElementType = SASSTokenTypes.KEYWORD;
      }
    }
    // Only an identifier followed by whitespace and then "(" is turned into a function token here.
    if (type == CssElementTypes.CSS_IDENT && lookAhead(1) == SASSTokenTypes.WHITE_SPACE && lookAhead(2) == CssElementTypes.CSS_LPAREN) {
      return CssElementTypes.CSS_FUNCTION_TOKEN;
    }
    return super.getTokenType();
  }

  // Returns the token type the given number of steps ahead of the current position
  @Nullable
  private IElementType lookAhead(int steps) {
    IElementType result = getDelegate().getTokenType();
    // The look-ahead lexer is reset to the delegate's position on every call, so results do not
    // depend on earlier peeks. With steps 0, the delegate's current token is returned.
    lookAheadLexer.restore(getDelegate().getCurrentPosition());
    for (int i = 0; i < steps; i++) {
      lookAheadLexer.advance();
      result = lookAheadLexer.getTokenType();
    }
    return result;
  }

  private boolean colonIdentifier() {
    // This holds when the last non-whitespace token was an identifier and a colon came just before
    // it, as in ":color red" when positioned after "color".
    return myAfterAfterColon && myAfterIdent;
  }

  private boolean colonSpace() {
    // This holds when the current token is followed by a colon and then whitespace, as for "color"
    // in "color: red".
    return lookAhead(1) == SASSTokenTypes.COLON && isWhitespace(lookAhead(2));
  }

  private boolean spaceColon() {
    // This holds when the previous token was a colon and the token before that was whitespace.
    // Because myAfterWhitespace starts true, a colon at the very start of the file also counts.
    return myJustAfterColon && myAfterAfterWhitespace;
  }

  private static boolean isWhitespace(@Nullable IElementType tokenType) {
    return SASSTokenTypes.WHITESPACE_TOKENS.contains(tokenType);
  }
}
