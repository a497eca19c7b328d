// Stand-in for the IDE's CSS support.
package com.intellij.psi.css.impl.util;

import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.editor.markup.TextAttributes;

import java.awt.Color;

public class CssHighlighter {
  public static final TextAttributesKey CSS_KEYWORD = key("CSS.KEYWORD", 0x000080);
  public static final TextAttributesKey CSS_IDENT = key("CSS.IDENT", 0x000000);
  public static final TextAttributesKey CSS_STRING = key("CSS.STRING", 0x008000);
  public static final TextAttributesKey CSS_IMPORTANT = key("CSS.IMPORTANT", 0x000080);
  public static final TextAttributesKey CSS_PROPERTY_NAME = key("CSS.PROPERTY_NAME", 0x000080);
  public static final TextAttributesKey CSS_PROPERTY_VALUE = key("CSS.PROPERTY_VALUE", 0x008000);
  public static final TextAttributesKey CSS_TAG_NAME = key("CSS.TAG_NAME", 0x000080);
  public static final TextAttributesKey CSS_FUNCTION = key("CSS.FUNCTION", 0x00627A);
  public static final TextAttributesKey CSS_URL = key("CSS.URL", 0x008000);
  public static final TextAttributesKey CSS_COMMENT = key("CSS.COMMENT", 0x808080);
  public static final TextAttributesKey CSS_NUMBER = key("CSS.NUMBER", 0x0000FF);
  public static final TextAttributesKey CSS_COLOR = key("CSS.COLOR", 0x0000FF);

  /**
   * Keys here carry fixed foreground colours, whereas the platform's CSS keys fall back to the
   * default language highlighter keys.
   */
  private static TextAttributesKey key(String name, int rgb) {
    TextAttributes attributes = new TextAttributes();
    attributes.setForegroundColor(new Color(rgb));
    return TextAttributesKey.createTextAttributesKey(name, attributes);
  }
}
