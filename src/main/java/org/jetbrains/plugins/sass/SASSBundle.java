/*
 * Looks up a message by key in the SASSBundle resource bundle and fills its {n} placeholders
 * through MessageFormat; an unknown key throws MissingResourceException.
 */
package org.jetbrains.plugins.sass;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import org.jetbrains.annotations.NotNull;

public class SASSBundle {
  @NotNull
  public static String message(@NotNull String key, Object... params) {
    return MessageFormat.format(ResourceBundle.getBundle("org.jetbrains.plugins.sass.SASSBundle").getString(key), params);
  }
}
