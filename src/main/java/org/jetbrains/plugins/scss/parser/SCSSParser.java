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

/**
 * Parses SCSS; the indented syntax subclass changes how statements end and how blocks are laid out.
 */
public class SCSSParser implements PsiParser {
  private final IElementType myMixinType;
  private final IElementType myRulesetBlockType;
  private final IElementType myBlockType;
  protected PsiBuilder myBuilder;

  public SCSSParser() {
    this(SCSSElementTypes.SCSS_MIXIN_DECLARATION, CssElementTypes.CSS_DECLARATION_BLOCK, CssElementTypes.CSS_DECLARATION_BLOCK);
  }

  protected SCSSParser(IElementType mixinType, IElementType rulesetBlockType, IElementType blockType) {
    myMixinType = mixinType;
    myRulesetBlockType = rulesetBlockType;
    myBlockType = blockType;
  }

  @NotNull
  public ASTNode parse(@NotNull IElementType root, @NotNull PsiBuilder builder) {
    myBuilder = builder;
    final PsiBuilder.Marker file = builder.mark();
    final PsiBuilder.Marker stylesheet = builder.mark();
    final PsiBuilder.Marker rulesets = builder.mark();
    parseStatements();
    rulesets.done(CssElementTypes.CSS_RULESET_LIST);
    stylesheet.done(CssElementTypes.CSS_STYLESHEET);
    file.done(root);
    return builder.getTreeBuilt();
  }

  protected void parseStatements() {
    while (!myBuilder.eof()) {
      if (at(CssElementTypes.CSS_RBRACE)) {
        error("statement");
        advance();
      }
      else {
        parseStatement();
      }
    }
  }

  protected boolean isStatementEnd(@Nullable IElementType type) {
    return type == CssElementTypes.CSS_SEMICOLON || type == CssElementTypes.CSS_LBRACE || type == CssElementTypes.CSS_RBRACE;
  }

  protected void endStatement() {
    if (at(CssElementTypes.CSS_SEMICOLON)) advance();
    else if (!at(CssElementTypes.CSS_RBRACE) && !myBuilder.eof()) error("';'");
  }

  protected boolean atBlockStart() {
    return at(CssElementTypes.CSS_LBRACE);
  }

  protected boolean isRulesetStart() {
    final PsiBuilder.Marker start = myBuilder.mark();
    skipToEnd();
    final boolean result = at(CssElementTypes.CSS_LBRACE);
    start.rollbackTo();
    return result;
  }

  protected boolean isPropertyRulesetStart() {
    return myBuilder.lookAhead(2) == CssElementTypes.CSS_LBRACE;
  }

  /**
   * Parses a block into a node of the given type, or into the enclosing node when the type is null.
   */
  protected void parseBlock(@Nullable IElementType type) {
    if (!atBlockStart()) {
      error("'{'");
      return;
    }
    final PsiBuilder.Marker block = type != null ? myBuilder.mark() : null;
    advance();
    while (!myBuilder.eof() && !at(CssElementTypes.CSS_RBRACE)) parseStatement();
    expect(CssElementTypes.CSS_RBRACE, "'}'");
    if (block != null) block.done(type);
  }

  protected void parseStatement() {
    final IElementType type = myBuilder.getTokenType();
    if (type == CssElementTypes.CSS_SEMICOLON) {
      advance();
    }
    else if (type == SCSSTokenTypes.VARIABLE) {
      final PsiBuilder.Marker declaration = myBuilder.mark();
      parseVariable();
      expect(CssElementTypes.CSS_COLON, "':'");
      parseTerms(false);
      declaration.done(SCSSElementTypes.SCSS_VARIABLE_DECLARATION);
      endStatement();
    }
    else if (type == SCSSTokenTypes.MIXIN_KEYWORD) {
      parseMixin();
    }
    else if (type == SCSSTokenTypes.INCLUDE_KEYWORD) {
      parseInclude();
    }
    else if (type == SCSSTokenTypes.FUNCTION_KEYWORD) {
      final PsiBuilder.Marker function = myBuilder.mark();
      advance();
      parseName();
      parseParameters();
      parseBlock(SCSSElementTypes.SCSS_FUNCTION_BODY);
      function.done(SCSSElementTypes.SCSS_FUNCTION_DECLARATION);
    }
    else if (type == SCSSTokenTypes.RETURN_KEYWORD) {
      parseSimpleStatement(SCSSElementTypes.SCSS_RETURN_STATEMENT);
    }
    else if (type == SCSSTokenTypes.IF_KEYWORD || type == SCSSTokenTypes.ELSE_KEYWORD) {
      parseControlStatement(SCSSElementTypes.SCSS_IF_STATEMENT);
    }
    else if (type == SCSSTokenTypes.FOR_KEYWORD) {
      parseControlStatement(SCSSElementTypes.SCSS_FOR_STATEMENT);
    }
    else if (type == SCSSTokenTypes.EACH_KEYWORD) {
      parseControlStatement(SCSSElementTypes.SCSS_EACH_STATEMENT);
    }
    else if (type == SCSSTokenTypes.WHILE_KEYWORD) {
      parseControlStatement(SCSSElementTypes.SCSS_WHILE_STATEMENT);
    }
    else if (type == SCSSTokenTypes.EXTEND_KEYWORD) {
      final PsiBuilder.Marker extend = myBuilder.mark();
      advance();
      parseSelector();
      extend.done(SCSSElementTypes.SCSS_EXTEND_STATEMENT);
      endStatement();
    }
    else if (type == CssElementTypes.CSS_IMPORT_SYM) {
      parseImport();
    }
    else if (type == CssElementTypes.CSS_ATKEYWORD) {
      advance();
      skipToEnd();
      if (atBlockStart()) parseBlock(myBlockType);
      else endStatement();
    }
    else if (type == CssElementTypes.CSS_IDENT && myBuilder.lookAhead(1) == CssElementTypes.CSS_COLON && isPropertyRulesetStart()) {
      final PsiBuilder.Marker ruleset = myBuilder.mark();
      advance();
      advance();
      parseBlock(null);
      ruleset.done(SCSSElementTypes.SCSS_PROPERTY_RULESET);
    }
    else if (type == CssElementTypes.CSS_IDENT && myBuilder.lookAhead(1) == CssElementTypes.CSS_COLON && !isRulesetStart()) {
      final PsiBuilder.Marker declaration = myBuilder.mark();
      advance();
      advance();
      parseTerms(false);
      declaration.done(CssElementTypes.CSS_DECLARATION);
      endStatement();
    }
    else {
      final PsiBuilder.Marker ruleset = myBuilder.mark();
      final PsiBuilder.Marker selectors = myBuilder.mark();
      parseSelector();
      selectors.done(CssElementTypes.CSS_SELECTOR_LIST);
      parseBlock(myRulesetBlockType);
      ruleset.done(CssElementTypes.CSS_RULESET);
    }
  }

  protected void parseMixin() {
    final PsiBuilder.Marker mixin = myBuilder.mark();
    advance();
    parseName();
    parseParameters();
    parseBlock(myBlockType);
    mixin.done(myMixinType);
  }

  protected void parseInclude() {
    final PsiBuilder.Marker include = myBuilder.mark();
    advance();
    parseName();
    if (at(CssElementTypes.CSS_LPAREN)) parseArguments();
    if (atBlockStart()) {
      parseBlock(myBlockType);
      include.done(SCSSElementTypes.SCSS_INCLUDE);
    }
    else {
      include.done(SCSSElementTypes.SCSS_INCLUDE);
      endStatement();
    }
  }

  private void parseSimpleStatement(IElementType type) {
    final PsiBuilder.Marker statement = myBuilder.mark();
    advance();
    parseTerms(false);
    statement.done(type);
    endStatement();
  }

  private void parseControlStatement(IElementType type) {
    final PsiBuilder.Marker statement = myBuilder.mark();
    advance();
    while (at(SCSSTokenTypes.VARIABLE) && type != SCSSElementTypes.SCSS_IF_STATEMENT && type != SCSSElementTypes.SCSS_WHILE_STATEMENT) {
      final PsiBuilder.Marker declaration = myBuilder.mark();
      parseVariable();
      declaration.done(SCSSElementTypes.SCSS_VARIABLE_DECLARATION);
      if (at(CssElementTypes.CSS_COMMA)) advance();
    }
    parseTerms(false);
    parseBlock(myBlockType);
    statement.done(type);
  }

  private void parseImport() {
    final PsiBuilder.Marker importStatement = myBuilder.mark();
    advance();
    while (!atEnd()) {
      if (at(CssElementTypes.CSS_COMMA)) {
        advance();
        continue;
      }
      final PsiBuilder.Marker operand = myBuilder.mark();
      while (!atEnd() && !at(CssElementTypes.CSS_COMMA)) advance();
      operand.done(CssElementTypes.CSS_STRING);
    }
    importStatement.done(CssElementTypes.CSS_IMPORT);
    endStatement();
  }

  private void parseSelector() {
    PsiBuilder.Marker selector = myBuilder.mark();
    while (!atEnd()) {
      if (at(CssElementTypes.CSS_COMMA)) {
        selector.done(CssElementTypes.CSS_SELECTOR);
        advance();
        selector = myBuilder.mark();
      }
      else if (at(CssElementTypes.CSS_PERCENT) && myBuilder.lookAhead(1) == CssElementTypes.CSS_IDENT) {
        final PsiBuilder.Marker placeholder = myBuilder.mark();
        advance();
        advance();
        placeholder.done(SCSSElementTypes.SCSS_PLACEHOLDER_SELECTOR);
      }
      else {
        advance();
      }
    }
    selector.done(CssElementTypes.CSS_SELECTOR);
  }

  private void parseName() {
    if (at(CssElementTypes.CSS_IDENT) || at(CssElementTypes.CSS_FUNCTION_TOKEN)) advance();
    else error("name");
  }

  private void parseVariable() {
    final PsiBuilder.Marker variable = myBuilder.mark();
    advance();
    variable.done(SCSSElementTypes.SCSS_VARIABLE);
  }

  private void parseParameters() {
    if (!at(CssElementTypes.CSS_LPAREN)) return;
    advance();
    while (!atEnd() && !at(CssElementTypes.CSS_RPAREN)) {
      if (at(SCSSTokenTypes.VARIABLE)) {
        final PsiBuilder.Marker parameter = myBuilder.mark();
        parseVariable();
        if (at(CssElementTypes.CSS_COLON)) {
          advance();
          parseTerms(true);
        }
        parameter.done(SCSSElementTypes.SCSS_VARIABLE_DECLARATION);
      }
      else {
        advance();
      }
    }
    expect(CssElementTypes.CSS_RPAREN, "')'");
  }

  private void parseArguments() {
    advance();
    while (!atEnd() && !at(CssElementTypes.CSS_RPAREN)) {
      if (at(CssElementTypes.CSS_COMMA)) advance();
      else parseTerms(true);
    }
    expect(CssElementTypes.CSS_RPAREN, "')'");
  }

  /**
   * Parses a value into a term list; inside an argument list it also stops at ',' and ')'.
   */
  private void parseTerms(boolean argument) {
    final PsiBuilder.Marker terms = myBuilder.mark();
    boolean empty = true;
    int depth = 0;
    while (!atEnd()) {
      final IElementType type = myBuilder.getTokenType();
      if (depth == 0 && (type == CssElementTypes.CSS_RPAREN || argument && type == CssElementTypes.CSS_COMMA)) break;
      empty = false;
      if (type == SCSSTokenTypes.VARIABLE) {
        parseVariable();
      }
      else if (type == CssElementTypes.CSS_STRING_TOKEN) {
        final PsiBuilder.Marker string = myBuilder.mark();
        advance();
        string.done(CssElementTypes.CSS_STRING);
      }
      else if (type == CssElementTypes.CSS_FUNCTION_TOKEN) {
        final PsiBuilder.Marker function = myBuilder.mark();
        advance();
        if (at(CssElementTypes.CSS_LPAREN)) parseArguments();
        function.done(CssElementTypes.CSS_FUNCTION);
      }
      else {
        if (type == CssElementTypes.CSS_LPAREN) depth++;
        if (type == CssElementTypes.CSS_RPAREN) depth--;
        advance();
      }
    }
    if (empty) terms.drop();
    else terms.done(CssElementTypes.CSS_TERM_LIST);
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

  protected void error(String what) {
    myBuilder.error(SASSBundle.message("parser.expected", what));
  }
}
