// Stand-in for the IDE platform's PSI message bundle.
package com.intellij.psi;

import java.text.MessageFormat;
import java.util.Map;

public class PsiBundle {
  private static final Map<String, String> ourMessages = Map.of("psi.search.scope.project", "Project Files");

  public static String message(String key, Object... params) {
    String pattern = ourMessages.get(key);
    return pattern == null ? "!" + key + "!" : MessageFormat.format(pattern, params);
  }
}
