// Stand-in for the IDE platform's text attributes key.
package com.intellij.openapi.editor.colors;

import com.intellij.openapi.editor.markup.TextAttributes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TextAttributesKey {
  private final String myExternalName;
  private final TextAttributes myDefaultAttributes;
  private final TextAttributesKey myFallbackKey;

  private TextAttributesKey(String externalName, TextAttributes defaultAttributes, TextAttributesKey fallbackKey) {
    myExternalName = externalName;
    myDefaultAttributes = defaultAttributes;
    myFallbackKey = fallbackKey;
  }

  @NotNull
  public static TextAttributesKey createTextAttributesKey(@NotNull String externalName) {
    return new TextAttributesKey(externalName, null, null);
  }

  @NotNull
  public static TextAttributesKey createTextAttributesKey(@NotNull String externalName, @Nullable TextAttributes defaultAttributes) {
    return new TextAttributesKey(externalName, defaultAttributes, null);
  }

  @NotNull
  public static TextAttributesKey createTextAttributesKey(@NotNull String externalName, @Nullable TextAttributesKey fallbackKey) {
    return new TextAttributesKey(externalName, null, fallbackKey);
  }

  @Nullable
  public TextAttributesKey getFallbackAttributeKey() {
    return myFallbackKey;
  }

  @Nullable
  public TextAttributes getDefaultAttributes() {
    if (myDefaultAttributes == null && myFallbackKey != null) return myFallbackKey.getDefaultAttributes();
    return myDefaultAttributes;
  }

  @Override
  public String toString() {
    return myExternalName;
  }
}
