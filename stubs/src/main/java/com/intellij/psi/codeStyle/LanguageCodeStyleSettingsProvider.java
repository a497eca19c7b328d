// Stand-in for the IDE platform's per-language code style settings provider.
package com.intellij.psi.codeStyle;

import com.intellij.application.options.IndentOptionsEditor;
import com.intellij.lang.Language;
import com.intellij.openapi.extensions.Extensions;

public abstract class LanguageCodeStyleSettingsProvider {
  public enum SettingsType {
    INDENT_SETTINGS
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
