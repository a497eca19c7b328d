// Stand-in for the IDE platform's text attributes key.
package com.intellij.openapi.editor.colors;

import com.intellij.openapi.editor.markup.TextAttributes;

public class TextAttributesKey {
  private final String myExternalName;
  private final TextAttributes myDefaultAttributes;
  private final TextAttributesKey myFallbackKey;

  private TextAttributesKey(String externalName, TextAttributes defaultAttributes, TextAttributesKey fallbackKey) {
    myExternalName = externalName;
    myDefaultAttributes = defaultAttributes;
    myFallbackKey = fallbackKey;
  }

  public static TextAttributesKey createTextAttributesKey(String externalName) {
    // Each call makes a new key, so two calls with one name give unequal keys; the platform
    // returns the single key registered for that name.
    return new TextAttributesKey(externalName, null, null);
  }

  public static TextAttributesKey createTextAttributesKey(String externalName, TextAttributes defaultAttributes) {
    return new TextAttributesKey(externalName, defaultAttributes, null);
  }

  public static TextAttributesKey createTextAttributesKey(String externalName, TextAttributesKey fallbackKey) {
    return new TextAttributesKey(externalName, null, fallbackKey);
  }

  public TextAttributesKey getFallbackAttributeKey() {
    return myFallbackKey;
  }

  public TextAttributes getDefaultAttributes() {
    if (myDefaultAttributes == null && myFallbackKey != null) return myFallbackKey.getDefaultAttributes();
    return myDefaultAttributes;
  }

  public String toString() {
    return myExternalName;
  }
}
