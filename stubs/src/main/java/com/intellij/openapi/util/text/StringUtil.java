// Stand-in for the IDE platform's string utilities.
package com.intellij.openapi.util.text;

import org.jetbrains.annotations.Nullable;

public class StringUtil {
  public static boolean startsWithChar(@Nullable CharSequence s, char prefix) {
    return s != null && s.length() != 0 && s.charAt(0) == prefix;
  }

  public static boolean isEmptyOrSpaces(@Nullable String s) {
    return s == null || s.trim().isEmpty();
  }
}
