// Stand-in for the IDE platform's per-language code style settings provider, registered in plugin.xml.
package com.intellij.psi.codeStyle;

import com.intellij.application.options.IndentOptionsEditor;
import com.intellij.lang.Language;
import com.intellij.openapi.extensions.Extensions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class LanguageCodeStyleSettingsProvider {
  public enum SettingsType {
    BLANK_LINES_SETTINGS, SPACING_SETTINGS, WRAPPING_AND_BRACES_SETTINGS, INDENT_SETTINGS, LANGUAGE_SPECIFIC
  }

  @NotNull
  public abstract Language getLanguage();

  public abstract String getCodeSample(@NotNull SettingsType settingsType);

  @Nullable
  public CommonCodeStyleSettings getDefaultCommonSettings() {
    return null;
  }

  @Nullable
  public IndentOptionsEditor getIndentOptionsEditor() {
    return null;
  }

  @Nullable
  public static LanguageCodeStyleSettingsProvider forLanguage(@NotNull Language language) {
    for (Object provider : Extensions.getExtensions("com.intellij.langCodeStyleSettingsProvider")) {
      if (((LanguageCodeStyleSettingsProvider)provider).getLanguage() == language) return (LanguageCodeStyleSettingsProvider)provider;
    }
    return null;
  }
}
