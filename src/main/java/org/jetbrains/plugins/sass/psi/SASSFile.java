/*
 * PSI file for SASS sources. It shares the SASSSCSSFile base with SCSS and differs only in the
 * language it passes, the SASS singleton.
 */
package org.jetbrains.plugins.sass.psi;

import com.intellij.psi.FileViewProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.sass.SASSLanguage;
import org.jetbrains.plugins.scss.psi.SASSSCSSFile;

public class SASSFile extends SASSSCSSFile {
  public SASSFile(@NotNull FileViewProvider viewProvider) {
    super(viewProvider, SASSLanguage.INSTANCE);
  }
}
