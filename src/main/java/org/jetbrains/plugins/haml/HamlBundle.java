package org.jetbrains.plugins.haml;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

public class HamlBundle {
  @NonNls private static final String BUNDLE = "org.jetbrains.plugins.haml.HamlBundle";

  public static String message(@NotNull String key, @NotNull Object... params) {
    return MessageFormat.format(ResourceBundle.getBundle(BUNDLE).getString(key), params);
  }
}
