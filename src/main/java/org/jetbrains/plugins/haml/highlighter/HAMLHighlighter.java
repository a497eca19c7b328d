package org.jetbrains.plugins.haml.highlighter;

import com.intellij.openapi.editor.colors.TextAttributesKey;

import org.jetbrains.annotations.NonNls;

public class HAMLHighlighter {
  @NonNls public static final TextAttributesKey TAG = TextAttributesKey.createTextAttributesKey("HAML_TAG");
  @NonNls public static final TextAttributesKey TAG_NAME = TextAttributesKey.createTextAttributesKey("HAML_TAG_NAME");
  @NonNls public static final TextAttributesKey TAG_ATTR_KEY = TextAttributesKey.createTextAttributesKey("HAML_TAG_ATTR_KEY");
  @NonNls public static final TextAttributesKey CLASS = TextAttributesKey.createTextAttributesKey("HAML_CLASS");
  @NonNls public static final TextAttributesKey ID = TextAttributesKey.createTextAttributesKey("HAML_ID");
  @NonNls public static final TextAttributesKey COMMENT = TextAttributesKey.createTextAttributesKey("HAML_COMMENT");
  @NonNls public static final TextAttributesKey XHTML = TextAttributesKey.createTextAttributesKey("HAML_XHTML");
  @NonNls public static final TextAttributesKey INJECTED_CODE = TextAttributesKey.createTextAttributesKey("HAML_INJECTED_CODE");
  @NonNls public static final TextAttributesKey RUBY_START = TextAttributesKey.createTextAttributesKey("HAML_RUBY_START");
  @NonNls public static final TextAttributesKey TEXT = TextAttributesKey.createTextAttributesKey("HAML_TEXT");
  @NonNls public static final TextAttributesKey LINE_CONTINUATION = TextAttributesKey.createTextAttributesKey("HAML_LINE_CONTINUATION");
  @NonNls public static final TextAttributesKey PARENTHS = TextAttributesKey.createTextAttributesKey("HAML_PARENTHS");
  @NonNls public static final TextAttributesKey SPACES_EATER = TextAttributesKey.createTextAttributesKey("HAML_SPACES_EATER");
  @NonNls public static final TextAttributesKey FILTER = TextAttributesKey.createTextAttributesKey("HAML_FILTER");
  @NonNls public static final TextAttributesKey FILTER_CONTENT = TextAttributesKey.createTextAttributesKey("HAML_FILTER_CONTENT");
  @NonNls public static final TextAttributesKey STRING = TextAttributesKey.createTextAttributesKey("HAML_STRING");
  @NonNls public static final TextAttributesKey STRING_INTERPOLATED = TextAttributesKey.createTextAttributesKey("HAML_STRING_INTERPOLATED");

  private HAMLHighlighter() {
  }
}
