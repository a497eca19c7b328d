/*
 * The one shared HAML language instance; the private constructor allows no others.
 */
package org.jetbrains.plugins.haml;

import com.intellij.lang.Language;

public class HAMLLanguage extends Language {
  public static final HAMLLanguage INSTANCE = new HAMLLanguage();

  private HAMLLanguage() {
    super("HAML");
  }
}
