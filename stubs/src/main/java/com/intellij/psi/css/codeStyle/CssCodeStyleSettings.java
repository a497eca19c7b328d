// Stand-in for the IDE's CSS code style settings.
package com.intellij.psi.css.codeStyle;

public class CssCodeStyleSettings {
}
