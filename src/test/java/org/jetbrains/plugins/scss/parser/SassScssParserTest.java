/*
 * Checks the SCSS and Sass parsers by printing the tree of a parsed text in a compact form and
 * comparing it with an expected string. The tree method parses in memory and starts the dump below
 * the file's root, and the dump method walks the nodes recursively. Node names are shortened,
 * leaves vanish except parse errors, which print as "!", and a node whose children print nothing
 * shows its bare name. Each check feeds in one text that uses many constructs of its syntax, then
 * a broken text whose error nodes must land in the expected places.
 */
package org.jetbrains.plugins.scss.parser;

import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFileFactory;
import com.intellij.psi.impl.source.tree.PsiErrorElementImpl;

import java.util.Collections;

import org.jetbrains.plugins.sass.SASSLanguage;
import org.jetbrains.plugins.scss.SCSSLanguage;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SassScssParserTest {
  /**
   * Shared by all checks; parsing from text needs no content roots.
   */
  private static final Project PROJECT = new Project(Collections.emptyList());

  public static String tree(Language language, String text) {
    // Going down two levels skips the file node and the node under it, so the output starts at
    // RULESET_LIST.
    return dump(PsiFileFactory.getInstance(PROJECT).createFileFromText("a", language, text).getNode().getFirstChildNode().getFirstChildNode());
  }

  public static String dump(ASTNode node) {
    // The regex drops "PsiElement(", every ")", and any "CSS_" or "SCSS_"; for example
    // "PsiElement(CSS_STRING)" becomes "STRING", while "SASS_" is kept.
    String name = node instanceof PsiErrorElementImpl ? "!" : node.getElementType().toString().replaceAll("PsiElement\\(|\\)|CSS_|SCSS_", "");
    StringBuilder children = new StringBuilder();
    for (ASTNode child = node.getFirstChildNode(); child != null; child = child.getTreeNext()) {
      String text = dump(child);
      // Children that print nothing, such as plain tokens, add no text and no separating space.
      if (!text.isEmpty()) children.append(children.length() > 0 ? " " : "").append(text);
    }
    // A leaf prints nothing unless it is an error element.
    if (node.getFirstChildNode() == null) return name.equals("!") ? name : "";
    // A composite whose children are all plain tokens prints as its bare name, like STRING.
    return children.length() == 0 ? name : name + "(" + children + ")";
  }

  @Test
  public void scssConstructs() {
    // "@else" parses as a second IF_STATEMENT next to the first, and url(a/b.png) adds no node
    // beyond its TERM_LIST. The content block of "@include m { top: 0; }" becomes a
    // DECLARATION_BLOCK inside INCLUDE.
    assertEquals("RULESET_LIST(IMPORT(STRING STRING) VARIABLE_DECLARATION(VARIABLE TERM_LIST) RULESET(SELECTOR_LIST(SELECTOR SELECTOR(PLACEHOLDER_SELECTOR)) DECLARATION_BLOCK(DECLARATION(TERM_LIST(FUNCTION(TERM_LIST(VARIABLE) TERM_LIST))) PROPERTY_RULESET(DECLARATION_BLOCK(DECLARATION(TERM_LIST))) RULESET(SELECTOR_LIST(SELECTOR) DECLARATION_BLOCK(EXTEND_STATEMENT(SELECTOR(PLACEHOLDER_SELECTOR)))))) MIXIN_DECLARATION(VARIABLE_DECLARATION(VARIABLE) VARIABLE_DECLARATION(VARIABLE TERM_LIST) DECLARATION_BLOCK(DECLARATION(TERM_LIST(VARIABLE)))) INCLUDE(TERM_LIST TERM_LIST) INCLUDE(DECLARATION_BLOCK(DECLARATION(TERM_LIST))) FUNCTION_DECLARATION(VARIABLE_DECLARATION(VARIABLE) FUNCTION_BODY(RETURN_STATEMENT(TERM_LIST(VARIABLE)))) IF_STATEMENT(TERM_LIST(VARIABLE) DECLARATION_BLOCK(DECLARATION(TERM_LIST))) IF_STATEMENT(DECLARATION_BLOCK(DECLARATION(TERM_LIST))) FOR_STATEMENT(VARIABLE_DECLARATION(VARIABLE) TERM_LIST DECLARATION_BLOCK) EACH_STATEMENT(VARIABLE_DECLARATION(VARIABLE) VARIABLE_DECLARATION(VARIABLE) TERM_LIST DECLARATION_BLOCK) WHILE_STATEMENT(TERM_LIST(VARIABLE) DECLARATION_BLOCK(VARIABLE_DECLARATION(VARIABLE TERM_LIST(VARIABLE)))))", tree(SCSSLanguage.INSTANCE,
                          "@import \"a\", 'b';\n$v: 1px !default;\n.a, %p { color: f($v, 2) url(a/b.png); font: { size: 1px; } .b { @extend %p; } }\n" +
                          "@mixin m($x, $y: 2) { width: $x; }\n@include m(1, 2);\n@include m { top: 0; }\n" +
                          "@function g($x) { @return $x * 2; }\n@if $v == 1 { b: c; } @else { e: f; }\n" +
                          "@for $i from 1 through 3 { }\n@each $k, $w in a, b { }\n@while $v > 0 { $v: $v - 1; }\n"));
    // The missing colon puts an error between the variable and its value, and the unclosed brace
    // puts one at the end of the block; both statements are still built.
    assertEquals("RULESET_LIST(VARIABLE_DECLARATION(VARIABLE ! TERM_LIST) RULESET(SELECTOR_LIST(SELECTOR) DECLARATION_BLOCK(DECLARATION(TERM_LIST) !)))", tree(SCSSLanguage.INSTANCE, "$v 1px;\na { color: red"));
  }

  @Test
  public void sassConstructs() {
    // "=m" and "@mixin n" both give SASS_MIXIN_DECLARATION, and "+m" gives INCLUDE. The bodies of
    // control statements and of "+m" parse as "Indent block", while rulesets keep
    // DECLARATION_BLOCK. Bare words such as "d" under @else become rulesets.
    assertEquals("RULESET_LIST(IMPORT(STRING STRING) VARIABLE_DECLARATION(VARIABLE TERM_LIST) SASS_MIXIN_DECLARATION(VARIABLE_DECLARATION(VARIABLE) VARIABLE_DECLARATION(VARIABLE TERM_LIST) DECLARATION_BLOCK(DECLARATION(TERM_LIST(VARIABLE)))) RULESET(SELECTOR_LIST(SELECTOR SELECTOR(PLACEHOLDER_SELECTOR)) DECLARATION_BLOCK(INCLUDE(TERM_LIST) PROPERTY_RULESET(DECLARATION_BLOCK(DECLARATION(TERM_LIST))) RULESET(SELECTOR_LIST(SELECTOR) DECLARATION_BLOCK(EXTEND_STATEMENT(SELECTOR(PLACEHOLDER_SELECTOR)))))) INCLUDE(Indent block(DECLARATION(TERM_LIST))) SASS_MIXIN_DECLARATION(DECLARATION_BLOCK(DECLARATION(TERM_LIST))) FUNCTION_DECLARATION(VARIABLE_DECLARATION(VARIABLE) FUNCTION_BODY(RETURN_STATEMENT(TERM_LIST(VARIABLE)))) IF_STATEMENT(TERM_LIST(VARIABLE) Indent block(DECLARATION(TERM_LIST))) IF_STATEMENT(Indent block(RULESET(SELECTOR_LIST(SELECTOR)))) FOR_STATEMENT(VARIABLE_DECLARATION(VARIABLE) TERM_LIST Indent block(RULESET(SELECTOR_LIST(SELECTOR)))) EACH_STATEMENT(VARIABLE_DECLARATION(VARIABLE) TERM_LIST Indent block(RULESET(SELECTOR_LIST(SELECTOR)))) WHILE_STATEMENT(TERM_LIST(VARIABLE) Indent block(VARIABLE_DECLARATION(VARIABLE TERM_LIST(VARIABLE)))))", tree(SASSLanguage.INSTANCE,
                          "@import a, b/c\n$v: 1px !default\n=m($x, $y: 2)\n  width: $x\n.a, %p\n  +m(1)\n  font:\n    size: 1px\n\n" +
                          "  .b\n    @extend %p\n+m\n  top: 0\n@mixin n\n  top: 0\n@function g($x)\n  @return $x * 2\n" +
                          "@if $v == 1\n  b: c\n@else\n  d\n@for $i from 1 through 3\n  e\n@each $k in a, b\n  f\n" +
                          "@while $v > 0\n  $v: $v - 1\n"));
    // A stray ")" leaves an error after the declaration, inside the same block.
    assertEquals("RULESET_LIST(RULESET(SELECTOR_LIST(SELECTOR) DECLARATION_BLOCK(DECLARATION(TERM_LIST) !)))", tree(SASSLanguage.INSTANCE, "a\n  color: red )\n"));
  }
}
