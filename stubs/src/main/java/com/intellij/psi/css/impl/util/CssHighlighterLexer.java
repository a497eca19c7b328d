// Stand-in for the IDE's CSS support.
package com.intellij.psi.css.impl.util;

import com.intellij.lexer.Lexer;
import com.intellij.psi.tree.IElementType;

import static com.intellij.psi.css.impl.CssElementTypes.*;

public class CssHighlighterLexer extends Lexer {
  private final Lexer myDelegate;
  protected boolean myInsideBlock;
  protected boolean myAfterColon;
  protected boolean myInKeyframes;
  protected IElementType lastElementType;

  public CssHighlighterLexer(Lexer delegate) {
    myDelegate = delegate;
  }

  public Lexer getDelegate() {
    return myDelegate;
  }

  public void start(CharSequence buffer, int startOffset, int endOffset, int initialState) {
    initState(initialState);
    myDelegate.start(buffer, startOffset, endOffset, initialState & 0xFFF);
  }

  protected void initState(int initialState) {
    lastElementType = null;
    myInsideBlock = (initialState & 1 << 12) != 0;
    myAfterColon = (initialState & 1 << 13) != 0;
    myInKeyframes = (initialState & 1 << 14) != 0;
  }

  public int getState() {
    return myDelegate.getState() | (myInsideBlock ? 1 << 12 : 0) | (myAfterColon ? 1 << 13 : 0) | (myInKeyframes ? 1 << 14 : 0);
  }

  public boolean isSelectorAllowed() {
    return !myInsideBlock;
  }

  public boolean isPropertyNameAllowed() {
    return myInsideBlock && !myAfterColon;
  }

  public boolean isPropertyValueAllowed() {
    return myInsideBlock && myAfterColon;
  }

  public IElementType getTokenType() {
    IElementType type = myDelegate.getTokenType();
    if (type != CSS_IDENT) return type;
    return isPropertyNameAllowed() ? CSS_PROPERTY_NAME : isPropertyValueAllowed() ? CSS_PROPERTY_VALUE : isSelectorAllowed() ? CSS_TAG_NAME : type;
  }

  public void advance() {
    IElementType type = myDelegate.getTokenType();
    if (type == CSS_ATKEYWORD) myInKeyframes = getCurrentTokenText().endsWith("keyframes");
    if (type == CSS_RBRACE && !myInsideBlock) myInKeyframes = false;
    if (type == CSS_LBRACE || type == CSS_RBRACE) myInsideBlock = type == CSS_LBRACE;
    if (type == CSS_LBRACE || type == CSS_RBRACE || type == CSS_COLON || type == CSS_SEMICOLON) myAfterColon = type == CSS_COLON;
    lastElementType = null;
    myDelegate.advance();
  }

  public String getCurrentTokenText() {
    return myDelegate.getBufferSequence().subSequence(getTokenStart(), getTokenEnd()).toString();
  }

  public int getTokenStart() {
    return myDelegate.getTokenStart();
  }

  public int getTokenEnd() {
    return myDelegate.getTokenEnd();
  }

  public CharSequence getBufferSequence() {
    return myDelegate.getBufferSequence();
  }

  public int getBufferEnd() {
    return myDelegate.getBufferEnd();
  }
}
