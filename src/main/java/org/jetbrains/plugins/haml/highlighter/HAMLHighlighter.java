/*
 * Declares the text attribute keys for HAML highlighting, one per token category;
 * HAMLSyntaxHighlighter maps token types onto them.
 */
package org.jetbrains.plugins.haml.highlighter;

import com.intellij.openapi.editor.colors.TextAttributesKey;

public interface HAMLHighlighter {
  TextAttributesKey TAG = key("TAG");
  TextAttributesKey TAG_NAME = key("TAG_NAME");
  TextAttributesKey TAG_ATTR_KEY = key("TAG_ATTR_KEY");
  TextAttributesKey CLASS = key("CLASS");
  TextAttributesKey ID = key("ID");
  TextAttributesKey COMMENT = key("COMMENT");
  TextAttributesKey XHTML = key("XHTML");
  TextAttributesKey INJECTED_CODE = key("INJECTED_CODE");
  TextAttributesKey RUBY_START = key("RUBY_START");
  TextAttributesKey TEXT = key("TEXT");
  TextAttributesKey LINE_CONTINUATION = key("LINE_CONTINUATION");
  TextAttributesKey PARENTHS = key("PARENTHS");
  TextAttributesKey SPACES_EATER = key("SPACES_EATER");
  TextAttributesKey FILTER = key("FILTER");
  TextAttributesKey FILTER_CONTENT = key("FILTER_CONTENT");
  TextAttributesKey STRING = key("STRING");
  TextAttributesKey STRING_INTERPOLATED = key("STRING_INTERPOLATED");

  /**
   * Each key is registered under its name with the prefix "HAML_", e.g. TAG becomes "HAML_TAG".
   */
  private static TextAttributesKey key(String name) {
    return TextAttributesKey.createTextAttributesKey("HAML_" + name);
  }
}
