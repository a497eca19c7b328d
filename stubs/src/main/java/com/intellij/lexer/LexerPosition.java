// Stand-in for the IDE platform's saved lexer position.
package com.intellij.lexer;

public interface LexerPosition {
  int getOffset();

  int getState();
}
