package org.jetbrains.plugins.haml.highlighter;

import com.intellij.openapi.editor.colors.TextAttributesKey;

import static com.intellij.openapi.editor.colors.TextAttributesKey.createTextAttributesKey;

public class HAMLHighlighter {
  public static final TextAttributesKey TAG = createTextAttributesKey("HAML_TAG");
  public static final TextAttributesKey TAG_NAME = createTextAttributesKey("HAML_TAG_NAME");
  public static final TextAttributesKey TAG_ATTR_KEY = createTextAttributesKey("HAML_TAG_ATTR_KEY");
  public static final TextAttributesKey CLASS = createTextAttributesKey("HAML_CLASS");
  public static final TextAttributesKey ID = createTextAttributesKey("HAML_ID");
  public static final TextAttributesKey COMMENT = createTextAttributesKey("HAML_COMMENT");
  public static final TextAttributesKey XHTML = createTextAttributesKey("HAML_XHTML");
  public static final TextAttributesKey INJECTED_CODE = createTextAttributesKey("HAML_INJECTED_CODE");
  public static final TextAttributesKey RUBY_START = createTextAttributesKey("HAML_RUBY_START");
  public static final TextAttributesKey TEXT = createTextAttributesKey("HAML_TEXT");
  public static final TextAttributesKey LINE_CONTINUATION = createTextAttributesKey("HAML_LINE_CONTINUATION");
  public static final TextAttributesKey PARENTHS = createTextAttributesKey("HAML_PARENTHS");
  public static final TextAttributesKey SPACES_EATER = createTextAttributesKey("HAML_SPACES_EATER");
  public static final TextAttributesKey FILTER = createTextAttributesKey("HAML_FILTER");
  public static final TextAttributesKey FILTER_CONTENT = createTextAttributesKey("HAML_FILTER_CONTENT");
  public static final TextAttributesKey STRING = createTextAttributesKey("HAML_STRING");
  public static final TextAttributesKey STRING_INTERPOLATED = createTextAttributesKey("HAML_STRING_INTERPOLATED");
}
