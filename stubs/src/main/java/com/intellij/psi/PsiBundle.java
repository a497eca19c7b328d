// Stand-in for the IDE platform's PSI message bundle.
package com.intellij.psi;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class PsiBundle {
  private static final Map<String, String> ourMessages = Map.of("psi.search.scope.project", "Project Files");

  @NotNull
  public static String message(@NotNull String key) {
    return ourMessages.getOrDefault(key, "!" + key + "!");
  }
}
