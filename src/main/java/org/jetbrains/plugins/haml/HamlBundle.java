/*
 * Loads the message for a key from the HamlBundle resource bundle and fills its placeholders with
 * MessageFormat; an unknown key throws MissingResourceException.
 */
package org.jetbrains.plugins.haml;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import org.jetbrains.annotations.NotNull;

public class HamlBundle {
  public static String message(@NotNull String key, @NotNull Object... params) {
    return MessageFormat.format(ResourceBundle.getBundle("org.jetbrains.plugins.haml.HamlBundle").getString(key), params);
  }
}
