/*
 * Singleton language with ID "SCSS", from which SCSSFileType takes its name and extension.
 */
package org.jetbrains.plugins.scss;

import com.intellij.lang.Language;

public class SCSSLanguage extends Language {
  public static final SCSSLanguage INSTANCE = new SCSSLanguage();

  private SCSSLanguage() {
    super("SCSS");
  }
}
