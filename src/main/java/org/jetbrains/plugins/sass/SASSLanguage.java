/*
 * Singleton language with ID "SASS"; the SASS file type takes its name from this ID.
 */
package org.jetbrains.plugins.sass;

import com.intellij.lang.Language;

public class SASSLanguage extends Language {
  public static final SASSLanguage INSTANCE = new SASSLanguage();

  private SASSLanguage() {
    super("SASS");
  }
}
