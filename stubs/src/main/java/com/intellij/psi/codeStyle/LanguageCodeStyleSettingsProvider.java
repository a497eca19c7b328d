// Stand-in for the IDE platform's per-language code style settings provider, registered in plugin.xml.
package com.intellij.psi.codeStyle;

import com.intellij.application.options.IndentOptionsEditor;
import com.intellij.lang.Language;
import com.intellij.openapi.extensions.Extensions;

public abstract class LanguageCodeStyleSettingsProvider {
  public enum SettingsType {
    BLANK_LINES_SETTINGS, SPACING_SETTINGS, WRAPPING_AND_BRACES_SETTINGS, INDENT_SETTINGS, LANGUAGE_SPECIFIC
  }

  public abstract Language getLanguage();

  public abstract String getCodeSample(SettingsType settingsType);

  public CommonCodeStyleSettings getDefaultCommonSettings() {
    return null;
  }

  public IndentOptionsEditor getIndentOptionsEditor() {
    return null;
  }

  public static LanguageCodeStyleSettingsProvider forLanguage(Language language) {
    for (Object provider : Extensions.getExtensions("com.intellij.langCodeStyleSettingsProvider")) {
      if (((LanguageCodeStyleSettingsProvider)provider).getLanguage() == language) return (LanguageCodeStyleSettingsProvider)provider;
    }
    return null;
  }
}
