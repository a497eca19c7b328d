/*
 * Builds the SCSS syntax tree from the token stream by recursive descent over a PsiBuilder,
 * wrapping the whole file in a file node, a stylesheet node and a ruleset list. parse stores the
 * builder in a field that every helper reads, so parse must run before any other method.
 * parseStatement dispatches on the current token to handlers for variables, directives, imports,
 * property groups, declarations and rulesets, and each block recurses back into parseStatement. A
 * statement ends at ';', '{' or '}', and parseTerms gathers value tokens up to that point while
 * tracking parenthesis depth.
 */
package org.jetbrains.plugins.scss.parser;

import com.intellij.lang.ASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiParser;
import com.intellij.psi.css.impl.CssElementTypes;
import com.intellij.psi.tree.IElementType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.sass.SASSBundle;
import org.jetbrains.plugins.scss.SCSSElementTypes;
import org.jetbrains.plugins.scss.lexer.SCSSTokenTypes;

public class SCSSParser implements PsiParser, CssElementTypes, SCSSElementTypes, SCSSTokenTypes {
  /**
   * These are the node types fixed at construction: one for mixins, one for ruleset blocks, one
   * for directive and control bodies, and one for nested property groups. The default constructor
   * uses the CSS declaration block for all three block types.
   */
  private final IElementType myMixinType;
  private final IElementType myRulesetBlockType;
  private final IElementType myBlockType;
  private final IElementType myPropertyBlockType;
  /**
   * Set by parse and read by every helper; it is null until parse runs.
   */
  protected PsiBuilder myBuilder;

  public SCSSParser() {
    this(SCSS_MIXIN_DECLARATION, CSS_DECLARATION_BLOCK, CSS_DECLARATION_BLOCK, CSS_DECLARATION_BLOCK);
  }

  /**
   * A null propertyBlockType is passed unchanged to parseBlock for property groups.
   */
  protected SCSSParser(IElementType mixinType, IElementType rulesetBlockType, IElementType blockType, @Nullable IElementType propertyBlockType) {
    myMixinType = mixinType;
    myRulesetBlockType = rulesetBlockType;
    myBlockType = blockType;
    myPropertyBlockType = propertyBlockType;
  }

  @NotNull
  public ASTNode parse(@NotNull IElementType root, @NotNull PsiBuilder builder) {
    myBuilder = builder;
    // The three markers nest in this order and must be closed innermost first, which is the order
    // of the done calls below.
    final PsiBuilder.Marker file = builder.mark();
    final PsiBuilder.Marker stylesheet = builder.mark();
    final PsiBuilder.Marker rulesets = builder.mark();
    parseStatements();
    rulesets.done(CSS_RULESET_LIST);
    stylesheet.done(CSS_STYLESHEET);
    file.done(root);
    return builder.getTreeBuilt();
  }

  protected void parseStatements() {
    while (!myBuilder.eof()) {
      // A stray '}' would make parseStatement's ruleset branch consume nothing and loop forever,
      // so it is reported and skipped here.
      if (at(CSS_RBRACE)) {
        error("statement");
        advance();
      }
      else {
        parseStatement();
      }
    }
  }

  protected boolean isStatementEnd(@Nullable IElementType type) {
    return type == CSS_SEMICOLON || type == CSS_LBRACE || type == CSS_RBRACE;
  }

  /**
   * Consumes a closing ';'. A '}' or end of file also ends a statement silently, so the last
   * statement in a block may omit its ';'. Nothing is consumed when the error is reported.
   */
  protected void endStatement() {
    if (at(CSS_SEMICOLON)) advance();
    else if (!at(CSS_RBRACE) && !myBuilder.eof()) error("';'");
  }

  protected boolean atBlockStart() {
    return at(CSS_LBRACE);
  }

  /**
   * Looks ahead without consuming: it skips to the next ';', '{' or '}', notes whether that token
   * is '{', then rolls back. 'a:hover {' gives true and 'color: red;' gives false.
   */
  protected boolean isRulesetStart() {
    final PsiBuilder.Marker start = myBuilder.mark();
    skipToEnd();
    final boolean result = at(CSS_LBRACE);
    start.rollbackTo();
    return result;
  }

  /**
   * True when the token two ahead is '{', as in 'font: {'. Whitespace is not counted because the
   * builder skips it.
   */
  protected boolean isPropertyRulesetStart() {
    return myBuilder.lookAhead(2) == CSS_LBRACE;
  }

  /**
   * On a missing '{' this reports the error and consumes nothing, so the caller's marker closes
   * over whatever was parsed so far.
   */
  protected void parseBlock(@Nullable IElementType type) {
    if (!atBlockStart()) {
      error("'{'");
      return;
    }
    final PsiBuilder.Marker block = myBuilder.mark();
    advance();
    while (!myBuilder.eof() && !at(CSS_RBRACE)) parseStatement();
    expect(CSS_RBRACE, "'}'");
    block.done(type);
  }

  protected void parseStatement() {
    final IElementType type = myBuilder.getTokenType();
    if (type == CSS_SEMICOLON) advance();
    else if (type == VARIABLE) {
      // '$x: 1;' becomes a declaration holding the variable node, the colon and the term list.
      // parseTerms closes the marker before the ';', so the semicolon stays outside the node.
      final PsiBuilder.Marker declaration = myBuilder.mark();
      wrap(SCSS_VARIABLE);
      expect(CSS_COLON, "':'");
      parseTerms(declaration, SCSS_VARIABLE_DECLARATION);
    }
    else if (type == MIXIN_KEYWORD) parseMixin();
    else if (type == INCLUDE_KEYWORD) parseInclude();
    else if (type == FUNCTION_KEYWORD) parseDeclaration(SCSS_FUNCTION_BODY, SCSS_FUNCTION_DECLARATION);
    else if (type == RETURN_KEYWORD) {
      final PsiBuilder.Marker statement = myBuilder.mark();
      advance();
      parseTerms(statement, SCSS_RETURN_STATEMENT);
    }
    else if (type == IF_KEYWORD || type == ELSE_KEYWORD) parseControlStatement(SCSS_IF_STATEMENT);
    else if (type == FOR_KEYWORD) parseControlStatement(SCSS_FOR_STATEMENT);
    else if (type == EACH_KEYWORD) parseControlStatement(SCSS_EACH_STATEMENT);
    else if (type == WHILE_KEYWORD) parseControlStatement(SCSS_WHILE_STATEMENT);
    else if (type == EXTEND_KEYWORD) {
      // @extend takes a selector up to the statement end, so a '%name' inside it becomes a
      // placeholder node nested under the extend node.
      final PsiBuilder.Marker extend = myBuilder.mark();
      advance();
      parseSelector();
      extend.done(SCSS_EXTEND_STATEMENT);
      endStatement();
    }
    else if (type == CSS_IMPORT_SYM) parseImport();
    else if (type == CSS_ATKEYWORD) {
      // Unknown at-rules are skipped token by token, then either get a generic block or end as a
      // statement.
      advance();
      skipToEnd();
      if (atBlockStart()) parseBlock(myBlockType);
      else endStatement();
    }
    else if (type == CSS_IDENT && myBuilder.lookAhead(1) == CSS_COLON && isPropertyRulesetStart()) {
      // IDENT, ':' and then '{' marks a nested property group such as 'font: { family: x; }'. The
      // name and colon are consumed before the block.
      final PsiBuilder.Marker ruleset = myBuilder.mark();
      advance();
      advance();
      parseBlock(myPropertyBlockType);
      ruleset.done(SCSS_PROPERTY_RULESET);
    }
    else if (type == CSS_IDENT && myBuilder.lookAhead(1) == CSS_COLON && !isRulesetStart()) {
      final PsiBuilder.Marker declaration = myBuilder.mark();
      advance();
      advance();
      parseTerms(declaration, CSS_DECLARATION);
    }
    else {
      // Everything else is read as a selector list followed by a block.
      final PsiBuilder.Marker ruleset = myBuilder.mark();
      final PsiBuilder.Marker selectors = myBuilder.mark();
      parseSelector();
      selectors.done(CSS_SELECTOR_LIST);
      parseBlock(myRulesetBlockType);
      ruleset.done(CSS_RULESET);
    }
  }

  protected void parseMixin() {
    parseDeclaration(myRulesetBlockType, myMixinType);
  }

  private void parseDeclaration(IElementType blockType, IElementType type) {
    final PsiBuilder.Marker declaration = myBuilder.mark();
    advance();
    parseName();
    parseParameters();
    parseBlock(blockType);
    declaration.done(type);
  }

  /**
   * Arguments are parsed only when '(' follows the name. With a trailing block the include ends at
   * '}'. Otherwise endStatement runs after the node is closed, which keeps the ';' outside it.
   */
  protected void parseInclude() {
    final PsiBuilder.Marker include = myBuilder.mark();
    advance();
    parseName();
    if (at(CSS_LPAREN)) parseArguments();
    final boolean block = atBlockStart();
    if (block) parseBlock(myBlockType);
    include.done(SCSS_INCLUDE);
    if (!block) endStatement();
  }

  private void parseControlStatement(IElementType type) {
    final PsiBuilder.Marker statement = myBuilder.mark();
    advance();
    // For @for and @each, the leading loop variables ('$i', or '$k, $v') become declarations. An
    // @if or @while condition is left whole to parseTerms.
    while (at(VARIABLE) && type != SCSS_IF_STATEMENT && type != SCSS_WHILE_STATEMENT) {
      final PsiBuilder.Marker declaration = myBuilder.mark();
      wrap(SCSS_VARIABLE);
      declaration.done(SCSS_VARIABLE_DECLARATION);
      if (at(CSS_COMMA)) advance();
    }
    // Collects the rest of the header, such as 'from 1 through 3' or 'in $list', up to the '{'.
    parseTerms(false);
    parseBlock(myBlockType);
    statement.done(type);
  }

  /**
   * Each comma-separated operand is wrapped as one CSS string node whatever its tokens, so 'a, b'
   * gives two nodes.
   */
  private void parseImport() {
    final PsiBuilder.Marker importStatement = myBuilder.mark();
    advance();
    while (!atEnd()) {
      if (at(CSS_COMMA)) advance();
      else {
        final PsiBuilder.Marker operand = myBuilder.mark();
        while (!atEnd() && !at(CSS_COMMA)) advance();
        operand.done(CSS_STRING);
      }
    }
    importStatement.done(CSS_IMPORT);
    endStatement();
  }

  /**
   * Each comma closes one selector node and opens the next, and '%' followed by an identifier
   * becomes a placeholder node. The loop stops at the statement end, which leaves the '{' for
   * parseBlock.
   */
  private void parseSelector() {
    PsiBuilder.Marker selector = myBuilder.mark();
    while (!atEnd()) {
      if (at(CSS_COMMA)) {
        selector.done(CSS_SELECTOR);
        advance();
        selector = myBuilder.mark();
      }
      else if (at(CSS_PERCENT) && myBuilder.lookAhead(1) == CSS_IDENT) {
        final PsiBuilder.Marker placeholder = myBuilder.mark();
        advance();
        advance();
        placeholder.done(SCSS_PLACEHOLDER_SELECTOR);
      }
      else {
        advance();
      }
    }
    selector.done(CSS_SELECTOR);
  }

  /**
   * Accepts an identifier or a function token; otherwise it reports the error without consuming
   * anything.
   */
  private void parseName() {
    if (at(CSS_IDENT) || at(CSS_FUNCTION_TOKEN)) advance();
    else error("name");
  }

  private void wrap(IElementType type) {
    final PsiBuilder.Marker marker = myBuilder.mark();
    advance();
    marker.done(type);
  }

  /**
   * Parameters are optional. Each '$name' becomes a declaration, and a default value after ':' is
   * parsed up to the next ',' or ')'. Other tokens, including commas, are skipped. An unclosed
   * list stops at the statement end and reports ')'.
   */
  private void parseParameters() {
    if (!at(CSS_LPAREN)) return;
    advance();
    while (!atEnd() && !at(CSS_RPAREN)) {
      if (at(VARIABLE)) {
        final PsiBuilder.Marker parameter = myBuilder.mark();
        wrap(SCSS_VARIABLE);
        if (at(CSS_COLON)) {
          advance();
          parseTerms(true);
        }
        parameter.done(SCSS_VARIABLE_DECLARATION);
      }
      else {
        advance();
      }
    }
    expect(CSS_RPAREN, "')'");
  }

  /**
   * Expects the current token to be '('. The loop guard ensures parseTerms starts on a token it
   * consumes, so every iteration advances, and each comma-separated argument gets its own term
   * list.
   */
  private void parseArguments() {
    advance();
    while (!atEnd() && !at(CSS_RPAREN)) {
      if (at(CSS_COMMA)) advance();
      else parseTerms(true);
    }
    expect(CSS_RPAREN, "')'");
  }

  private void parseTerms(PsiBuilder.Marker statement, IElementType type) {
    parseTerms(false);
    statement.done(type);
    endStatement();
  }

  /**
   * Collects tokens to the statement end, or at depth zero to ')' (and to ',' for an argument).
   * Depth counts only plain parentheses: for the argument '($a, $b), c' the inner comma is kept
   * and the outer one stops the scan. A ')' at depth zero always breaks, so depth never drops
   * below zero. An empty run drops its marker instead of leaving an empty term list.
   */
  private void parseTerms(boolean argument) {
    final PsiBuilder.Marker terms = myBuilder.mark();
    boolean empty = true;
    int depth = 0;
    while (!atEnd()) {
      final IElementType type = myBuilder.getTokenType();
      if (depth == 0 && (type == CSS_RPAREN || argument && type == CSS_COMMA)) break;
      empty = false;
      if (type == VARIABLE) wrap(SCSS_VARIABLE);
      else if (type == CSS_STRING_TOKEN) wrap(CSS_STRING);
      else if (type == CSS_FUNCTION_TOKEN) {
        final PsiBuilder.Marker function = myBuilder.mark();
        advance();
        if (at(CSS_LPAREN)) parseArguments();
        function.done(CSS_FUNCTION);
      }
      else {
        if (type == CSS_LPAREN) depth++;
        if (type == CSS_RPAREN) depth--;
        advance();
      }
    }
    if (empty) terms.drop();
    else terms.done(CSS_TERM_LIST);
  }

  protected boolean atEnd() {
    return myBuilder.eof() || isStatementEnd(myBuilder.getTokenType());
  }

  protected void skipToEnd() {
    while (!atEnd()) advance();
  }

  protected void advance() {
    myBuilder.advanceLexer();
  }

  protected boolean at(IElementType type) {
    return myBuilder.getTokenType() == type;
  }

  protected void expect(IElementType type, String what) {
    if (at(type)) advance();
    else error(what);
  }

  /**
   * Every message uses the 'parser.expected' bundle key with the expected item, e.g. "';'".
   */
  protected void error(String what) {
    myBuilder.error(SASSBundle.message("parser.expected", what));
  }
}
