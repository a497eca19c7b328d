/*
 * Supplies the IDE's code style settings for HAML, giving a nested sample for the preview, a
 * two-space default indent and the smart indent options editor.
 */
package org.jetbrains.plugins.haml.settings;

import com.intellij.application.options.IndentOptionsEditor;
import com.intellij.application.options.SmartIndentOptionsEditor;
import com.intellij.lang.Language;
import com.intellij.psi.codeStyle.CommonCodeStyleSettings;
import com.intellij.psi.codeStyle.LanguageCodeStyleSettingsProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.haml.HAMLLanguage;

public class HAMLLanguageCodeStyleSettingsProvider extends LanguageCodeStyleSettingsProvider {
  @NotNull
  public Language getLanguage() {
    return HAMLLanguage.INSTANCE;
  }

  /**
   * Each level is indented two spaces deeper than the last, so the preview shows indent changes at
   * every depth; the same text is returned for every settings type.
   */
  public String getCodeSample(@NotNull SettingsType settingsType) {
    return "#content\n" +
           "  %h1\n" +
           "    %h2\n" +
           "      text text text\n" +
           "      text text text\n" +
           "    #my\n" +
           "      .middle.center\n" +
           "        text text text";
  }

  public CommonCodeStyleSettings getDefaultCommonSettings() {
    final CommonCodeStyleSettings defaultSettings = new CommonCodeStyleSettings(HAMLLanguage.INSTANCE);
    CommonCodeStyleSettings.IndentOptions indentOptions = defaultSettings.initIndentOptions();
    // Only the indent size differs from the defaults created by initIndentOptions.
    indentOptions.INDENT_SIZE = 2;
    return defaultSettings;
  }

  public IndentOptionsEditor getIndentOptionsEditor() {
    return new SmartIndentOptionsEditor();
  }
}
