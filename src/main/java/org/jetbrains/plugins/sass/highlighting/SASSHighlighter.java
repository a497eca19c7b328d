/*
 * Declares the Sass text-attribute keys used for highlighting. Most are registered under a SASS_
 * name with the matching CSS key as fallback, so Sass text looks like the equivalent CSS by
 * default. Variables and mixins instead get their own defaults: copies of the CSS keyword
 * attributes given a new foreground colour. All keys are built in the static initializer after
 * those two copies are recoloured, and the private constructor keeps the class from being
 * instantiated.
 */
package org.jetbrains.plugins.sass.highlighting;

import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.editor.markup.TextAttributes;
import com.intellij.psi.css.impl.util.CssHighlighter;

import java.awt.Color;

public class SASSHighlighter {
  /**
   * Cloning lets the foreground change below alter only this copy, leaving the CSS keyword's
   * default attributes untouched.
   */
  public static final TextAttributes VARIABLE_DEFAULT_ATTRS = CssHighlighter.CSS_KEYWORD.getDefaultAttributes().clone();
  public static final TextAttributes MIXIN_DEFAULT_ATTRS = CssHighlighter.CSS_KEYWORD.getDefaultAttributes().clone();

  public static final TextAttributesKey IDENTIFIER;
  public static final TextAttributesKey VARIABLE;
  public static final TextAttributesKey STRING;
  public static final TextAttributesKey EXTEND;
  public static final TextAttributesKey KEYWORD;
  public static final TextAttributesKey IMPORTANT;
  public static final TextAttributesKey DEFAULT;
  public static final TextAttributesKey PROPERTY_NAME;
  public static final TextAttributesKey PROPERTY_VALUE;
  public static final TextAttributesKey TAG_NAME;
  public static final TextAttributesKey FUNCTION;
  public static final TextAttributesKey URL;
  public static final TextAttributesKey MIXIN;
  public static final TextAttributesKey COMMENT;
  public static final TextAttributesKey NUMBER;
  public static final TextAttributesKey COLOR;

  static {
    // The colours are set before VARIABLE and MIXIN are created from these attribute objects.
    VARIABLE_DEFAULT_ATTRS.setForegroundColor(new Color(0x800080));
    MIXIN_DEFAULT_ATTRS.setForegroundColor(new Color(0x008080));

    // Each string is the external name colour schemes store a user's customisation under, so
    // renaming one drops saved settings for that key.
    IDENTIFIER = TextAttributesKey.createTextAttributesKey("SASS_IDENTIFIER", CssHighlighter.CSS_IDENT);
    VARIABLE = TextAttributesKey.createTextAttributesKey("SASS_VARIABLE", VARIABLE_DEFAULT_ATTRS);
    STRING = TextAttributesKey.createTextAttributesKey("SASS_STRING", CssHighlighter.CSS_STRING);
    EXTEND = TextAttributesKey.createTextAttributesKey("SASS_EXTEND", CssHighlighter.CSS_KEYWORD);
    KEYWORD = TextAttributesKey.createTextAttributesKey("SASS_KEYWORD", CssHighlighter.CSS_KEYWORD);
    IMPORTANT = TextAttributesKey.createTextAttributesKey("SASS_IMPORTANT", CssHighlighter.CSS_IMPORTANT);
    // DEFAULT falls back to the same CSS key as IMPORTANT, so the two look alike unless a scheme
    // separates them.
    DEFAULT = TextAttributesKey.createTextAttributesKey("SASS_DEFAULT", CssHighlighter.CSS_IMPORTANT);
    PROPERTY_NAME = TextAttributesKey.createTextAttributesKey("SASS_PROPERTY_NAME", CssHighlighter.CSS_PROPERTY_NAME);
    PROPERTY_VALUE = TextAttributesKey.createTextAttributesKey("SASS_PROPERTY_VALUE", CssHighlighter.CSS_PROPERTY_VALUE);
    TAG_NAME = TextAttributesKey.createTextAttributesKey("SASS_TAG_NAME", CssHighlighter.CSS_TAG_NAME);
    FUNCTION = TextAttributesKey.createTextAttributesKey("SASS_FUNCTION", CssHighlighter.CSS_FUNCTION);
    URL = TextAttributesKey.createTextAttributesKey("SASS_URL", CssHighlighter.CSS_URL);
    MIXIN = TextAttributesKey.createTextAttributesKey("SASS_MIXIN", MIXIN_DEFAULT_ATTRS);
    COMMENT = TextAttributesKey.createTextAttributesKey("SASS_COMMENT", CssHighlighter.CSS_COMMENT);
    NUMBER = TextAttributesKey.createTextAttributesKey("SASS_NUMBER", CssHighlighter.CSS_NUMBER);
    COLOR = TextAttributesKey.createTextAttributesKey("SASS_COLOR", CssHighlighter.CSS_COLOR);
  }

  private SASSHighlighter(){}
}
