package org.jetbrains.plugins.haml.highlighter;

import com.intellij.openapi.editor.colors.TextAttributesKey;

public class HAMLHighlighter {
  public static final TextAttributesKey TAG = key("TAG");
  public static final TextAttributesKey TAG_NAME = key("TAG_NAME");
  public static final TextAttributesKey TAG_ATTR_KEY = key("TAG_ATTR_KEY");
  public static final TextAttributesKey CLASS = key("CLASS");
  public static final TextAttributesKey ID = key("ID");
  public static final TextAttributesKey COMMENT = key("COMMENT");
  public static final TextAttributesKey XHTML = key("XHTML");
  public static final TextAttributesKey INJECTED_CODE = key("INJECTED_CODE");
  public static final TextAttributesKey RUBY_START = key("RUBY_START");
  public static final TextAttributesKey TEXT = key("TEXT");
  public static final TextAttributesKey LINE_CONTINUATION = key("LINE_CONTINUATION");
  public static final TextAttributesKey PARENTHS = key("PARENTHS");
  public static final TextAttributesKey SPACES_EATER = key("SPACES_EATER");
  public static final TextAttributesKey FILTER = key("FILTER");
  public static final TextAttributesKey FILTER_CONTENT = key("FILTER_CONTENT");
  public static final TextAttributesKey STRING = key("STRING");
  public static final TextAttributesKey STRING_INTERPOLATED = key("STRING_INTERPOLATED");

  private static TextAttributesKey key(String name) {
    return TextAttributesKey.createTextAttributesKey("HAML_" + name);
  }
}
