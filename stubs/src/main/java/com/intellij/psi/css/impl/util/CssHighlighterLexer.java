// Stand-in for the IDE's CSS support: the highlighting lexer that tells selectors, property names and values apart.
package com.intellij.psi.css.impl.util;

import com.intellij.lexer.Lexer;
import com.intellij.psi.css.impl.CssElementTypes;
import com.intellij.psi.tree.IElementType;

public class CssHighlighterLexer extends Lexer {
  private static final int INSIDE_BLOCK_FLAG = 1 << 12;
  private static final int AFTER_COLON_FLAG = 1 << 13;
  private static final int IN_KEYFRAMES_FLAG = 1 << 14;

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

  @Override
  public void start(CharSequence buffer, int startOffset, int endOffset, int initialState) {
    initState(initialState);
    myDelegate.start(buffer, startOffset, endOffset, initialState & (INSIDE_BLOCK_FLAG - 1));
  }

  protected void initState(int initialState) {
    lastElementType = null;
    myInsideBlock = (initialState & INSIDE_BLOCK_FLAG) != 0;
    myAfterColon = (initialState & AFTER_COLON_FLAG) != 0;
    myInKeyframes = (initialState & IN_KEYFRAMES_FLAG) != 0;
  }

  @Override
  public int getState() {
    return myDelegate.getState() | (myInsideBlock ? INSIDE_BLOCK_FLAG : 0) | (myAfterColon ? AFTER_COLON_FLAG : 0) |
           (myInKeyframes ? IN_KEYFRAMES_FLAG : 0);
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

  @Override
  public IElementType getTokenType() {
    IElementType type = myDelegate.getTokenType();
    if (type == CssElementTypes.CSS_IDENT) {
      if (isPropertyNameAllowed()) return CssElementTypes.CSS_PROPERTY_NAME;
      if (isPropertyValueAllowed()) return CssElementTypes.CSS_PROPERTY_VALUE;
      if (isSelectorAllowed()) return CssElementTypes.CSS_TAG_NAME;
    }
    return type;
  }

  @Override
  public void advance() {
    IElementType type = myDelegate.getTokenType();
    if (type == CssElementTypes.CSS_ATKEYWORD) {
      myInKeyframes = getCurrentTokenText().endsWith("keyframes");
    }
    else if (type == CssElementTypes.CSS_LBRACE) {
      myInsideBlock = true;
      myAfterColon = false;
    }
    else if (type == CssElementTypes.CSS_RBRACE) {
      if (!myInsideBlock) myInKeyframes = false;
      myInsideBlock = false;
      myAfterColon = false;
    }
    else if (type == CssElementTypes.CSS_COLON) {
      myAfterColon = true;
    }
    else if (type == CssElementTypes.CSS_SEMICOLON) {
      myAfterColon = false;
    }
    lastElementType = null;
    myDelegate.advance();
  }

  public String getCurrentTokenText() {
    return myDelegate.getBufferSequence().subSequence(myDelegate.getTokenStart(), myDelegate.getTokenEnd()).toString();
  }

  @Override
  public int getTokenStart() {
    return myDelegate.getTokenStart();
  }

  @Override
  public int getTokenEnd() {
    return myDelegate.getTokenEnd();
  }

  @Override
  public CharSequence getBufferSequence() {
    return myDelegate.getBufferSequence();
  }

  @Override
  public int getBufferEnd() {
    return myDelegate.getBufferEnd();
  }
}
