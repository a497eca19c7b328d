// Stand-in for the IDE platform's saved lexer position.
package com.intellij.lexer;

public record LexerPosition(int offset, int state) {
}
