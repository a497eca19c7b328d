// Stand-in for the IDE platform's colour settings page.
package com.intellij.openapi.options.colors;

import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;

import java.util.Map;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ColorSettingsPage {
  @NotNull
  String getDisplayName();

  @Nullable
  Icon getIcon();

  @NotNull
  AttributesDescriptor[] getAttributeDescriptors();

  @NotNull
  ColorDescriptor[] getColorDescriptors();

  @NotNull
  SyntaxHighlighter getHighlighter();

  @NotNull
  String getDemoText();

  @Nullable
  Map<String, TextAttributesKey> getAdditionalHighlightingTagToDescriptorMap();
}
