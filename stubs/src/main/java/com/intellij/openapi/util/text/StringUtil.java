// Stand-in for the IDE platform's string utilities.
package com.intellij.openapi.util.text;

public class StringUtil {
  public static boolean startsWithChar(CharSequence s, char prefix) {
    return s != null && s.length() != 0 && s.charAt(0) == prefix;
  }

  public static boolean isEmptyOrSpaces(String s) {
    return s == null || s.trim().isEmpty();
  }

  public static String stripQuotesAroundValue(String text) {
    int start = text.length() > 0 && (text.charAt(0) == '\'' || text.charAt(0) == '"') ? 1 : 0;
    int end = text.length() > start && (text.endsWith("'") || text.endsWith("\"")) ? text.length() - 1 : text.length();
    return text.substring(start, end);
  }

  public static String join(Iterable<String> strings, String separator) {
    return String.join(separator, strings);
  }
}
