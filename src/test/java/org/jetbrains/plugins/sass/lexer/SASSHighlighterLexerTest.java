/*
 * Checks the Sass highlighting lexer by rendering its tokens as "TYPE:text" lists and comparing
 * them with expected lists. The helpers also let a check restart the lexer from a saved position
 * and compare the tail it produces with the tail of a full run.
 */
package org.jetbrains.plugins.sass.lexer;

import com.intellij.lexer.Lexer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SASSHighlighterLexerTest {
  /**
   * The lexer must be started on the whole text before rest() reads tokens.
   */
  static List<String> tokens(Lexer lexer, String text) {
    lexer.start(text);
    return rest(lexer, text);
  }

  /**
   * Reads from the lexer's current position to the end and drops whitespace-only tokens, so only
   * visible tokens are compared.
   */
  private static List<String> rest(Lexer lexer, String text) {
    List<String> result = new ArrayList<>();
    for (; lexer.getTokenType() != null; lexer.advance()) {
      String token = text.substring(lexer.getTokenStart(), lexer.getTokenEnd());
      if (!token.trim().isEmpty()) result.add(lexer.getTokenType() + ":" + token);
    }
    return result;
  }

  @Test
  public void flagsTellNamesValuesAndSelectorsApart() {
    // After "=" the name is MIXIN; inside the rule "color" is a property name and "1px" splits
    // into a number and a "px" value. At top level "a" is a tag name; ":margin" lexes as a colon
    // followed by a property name.
    assertEquals("[CSS_EQ:=, MIXIN:big, CSS_PROPERTY_NAME:color, CSS_COLON::, CSS_PROPERTY_VALUE:red, CSS_NUMBER:1, " +
                 "CSS_PROPERTY_VALUE:px, CSS_TAG_NAME:a, CSS_COLON::, CSS_PROPERTY_NAME:margin, CSS_PROPERTY_VALUE:auto]",
                 tokens(new SASSHighlighterLexer(), "=big\n  color: red 1px\na\n  :margin auto\n").toString());
  }

  @Test
  public void keywordsAndLookAhead() {
    // "from" and "through" become keywords after @for. "f ()" is still a function token despite
    // the space, and "%p" splits into "%" and a tag name.
    assertEquals("[@for:@for, SCSS_VARIABLE_TOKEN:$i, KEYWORD:from, CSS_NUMBER:1, KEYWORD:through, CSS_NUMBER:3, " +
                 "CSS_FUNCTION_TOKEN:f, CSS_LPAREN:(, CSS_RPAREN:), CSS_IDENT:%, CSS_TAG_NAME:p]",
                 tokens(new SASSHighlighterLexer(), "@for $i from 1 through 3\nf ()\n%p\n").toString());
    // After @keyframes, "from" and "to" lex as tag names, not keywords.
    assertEquals("[CSS_ATKEYWORD:@keyframes, CSS_TAG_NAME:x, CSS_TAG_NAME:from, CSS_TAG_NAME:to]",
                 tokens(new SASSHighlighterLexer(), "@keyframes x\nfrom\nto\n").toString());
  }

  @Test
  public void stateRoundTrip() {
    String text = "$v: 2px\n.a\n  width: $v\n  +m(1)\n";
    SASSHighlighterLexer lexer = new SASSHighlighterLexer();
    List<String> all = tokens(lexer, text);
    // From every position of a full run, a fresh lexer restored there must yield exactly the tail
    // of the full token list. start() sets the buffer first, so restore() alone carries the lexer
    // state.
    for (lexer.start(text); lexer.getTokenType() != null; lexer.advance()) {
      SASSHighlighterLexer resumed = new SASSHighlighterLexer();
      resumed.start(text);
      resumed.restore(lexer.getCurrentPosition());
      List<String> rest = rest(resumed, text);
      assertEquals(all.subList(all.size() - rest.size(), all.size()), rest);
    }
  }
}
