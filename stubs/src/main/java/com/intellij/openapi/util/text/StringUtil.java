// Stand-in for the IDE platform's string utilities.
package com.intellij.openapi.util.text;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StringUtil {
  public static boolean startsWithChar(@Nullable CharSequence s, char prefix) {
    return s != null && s.length() != 0 && s.charAt(0) == prefix;
  }

  public static boolean isEmptyOrSpaces(@Nullable String s) {
    return s == null || s.trim().isEmpty();
  }

  @NotNull
  public static String stripQuotesAroundValue(@NotNull String text) {
    int start = text.length() > 0 && (text.charAt(0) == '\'' || text.charAt(0) == '"') ? 1 : 0;
    int end = text.length() > start && (text.endsWith("'") || text.endsWith("\"")) ? text.length() - 1 : text.length();
    return text.substring(start, end);
  }

  @NotNull
  public static String join(@NotNull Iterable<String> strings, @NotNull String separator) {
    return String.join(separator, strings);
  }
}
