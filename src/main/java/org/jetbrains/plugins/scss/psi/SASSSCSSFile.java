/*
 * PSI file for SCSS sources, built on the CSS file implementation. The public constructor fixes
 * the language to SCSS, while the protected one lets subclasses supply another language.
 */
package org.jetbrains.plugins.scss.psi;

import com.intellij.lang.Language;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.css.impl.CssFileImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.scss.SCSSLanguage;

public class SASSSCSSFile extends CssFileImpl {
  public SASSSCSSFile(@NotNull FileViewProvider viewProvider) {
    this(viewProvider, SCSSLanguage.INSTANCE);
  }

  protected SASSSCSSFile(@NotNull FileViewProvider viewProvider, @NotNull Language language) {
    super(viewProvider, language);
  }
}
