// Stand-in for the IDE platform's code style settings.
package com.intellij.psi.codeStyle;

import com.intellij.lang.Language;

public class CommonCodeStyleSettings {
  private IndentOptions myIndentOptions;

  /**
   * The language is ignored in this stub, whereas the platform keeps it with the settings.
   */
  public CommonCodeStyleSettings(Language language) {
  }

  public IndentOptions initIndentOptions() {
    return myIndentOptions = new IndentOptions();
  }

  public IndentOptions getIndentOptions() {
    return myIndentOptions;
  }

  public static class IndentOptions {
    public int INDENT_SIZE = 4;
  }
}
