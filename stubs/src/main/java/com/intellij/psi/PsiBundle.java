// Stand-in for the IDE platform's PSI message bundle.
package com.intellij.psi;

import org.jetbrains.annotations.NotNull;

public class PsiBundle {
  @NotNull
  public static String message(@NotNull String key) {
    return key.equals("psi.search.scope.project") ? "Project Files" : "!" + key + "!";
  }
}
