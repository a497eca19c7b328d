/*
 * Builds the HAML tree: the file node wraps one document node, inside which doctypes and tags get
 * their own nodes and every other token stays a plain leaf. A tag node runs from its first token
 * to just before the line's EOL, with class/id, argument and argument-value nodes nested inside.
 */
package org.jetbrains.plugins.haml.parser;

import com.intellij.lang.ASTNode;
import com.intellij.lang.PsiBuilder;
import com.intellij.lang.PsiParser;
import com.intellij.psi.tree.IElementType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.haml.psi.HAMLElementTypes;
import org.jetbrains.plugins.haml.psi.HAMLTokenTypes;

public class HAMLParser implements PsiParser, HAMLTokenTypes, HAMLElementTypes {
  @NotNull
  public ASTNode parse(@NotNull IElementType root, @NotNull PsiBuilder builder) {
    PsiBuilder.Marker file = builder.mark();
    PsiBuilder.Marker document = builder.mark();
    while (!builder.eof()) {
      IElementType type = builder.getTokenType();
      if (type == DOCTYPE) wrap(builder, HAML_DOCTYPE);
      else if (type == TAG_START || type == CLASS || type == ID) parseTag(builder);
      else builder.advanceLexer();
    }
    document.done(HAML_DOCUMENT);
    file.done(root);
    return builder.getTreeBuilt();
  }

  private static void parseTag(PsiBuilder builder) {
    PsiBuilder.Marker tag = builder.mark();
    // A tag written as just a class or id has neither of these tokens.
    if (builder.getTokenType() == TAG_START) builder.advanceLexer();
    if (builder.getTokenType() == TAG_NAME) builder.advanceLexer();
    while (builder.getTokenType() == CLASS || builder.getTokenType() == ID) wrap(builder, HAML_CLASS_OR_ID);
    // Each brace or paren attribute group is consumed in turn until the next token opens none.
    for (IElementType open; (open = builder.getTokenType()) == OP_BRACE || open == OP_PARENTH; ) {
      IElementType closing = open == OP_BRACE ? CL_BRACE : CL_PARENTH;
      builder.advanceLexer();
      // Stops at the closing token, at EOL or at end of input. The lexer ends an unclosed group at
      // the line end, so such a group meets EOL and gets an error.
      while (!builder.eof() && builder.getTokenType() != closing && builder.getTokenType() != EOL) {
        if (builder.getTokenType() == ATTRIBUTE_NAME) parseAttribute(builder);
        else builder.advanceLexer();
      }
      if (builder.getTokenType() == closing) builder.advanceLexer();
      else builder.error(closing == CL_BRACE ? "'}' expected" : "')' expected");
    }
    while (!builder.eof() && builder.getTokenType() != EOL) builder.advanceLexer();
    // By now the tag holds everything up to EOL, such as spaces eaters, '/' and inline text or
    // code.
    tag.done(HAML_TAG);
  }

  private static void parseAttribute(PsiBuilder builder) {
    PsiBuilder.Marker attribute = builder.mark();
    // Consumes the name; a name without '=', e.g. "(checked)", becomes an argument with no value.
    builder.advanceLexer();
    if (builder.getTokenType() == EQUALS) {
      builder.advanceLexer();
      IElementType type = builder.getTokenType();
      if (type == STRING || type == STRING_INTERPOLATED || type == CODE) wrap(builder, HAML_ARGUMENT_VALUE);
      else builder.error("Attribute value expected");
    }
    attribute.done(HAML_ARGUMENT);
  }

  /**
   * Wraps the current single token in a node of the given type.
   */
  private static void wrap(PsiBuilder builder, IElementType type) {
    PsiBuilder.Marker marker = builder.mark();
    builder.advanceLexer();
    marker.done(type);
  }
}
