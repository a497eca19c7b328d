// Stand-in for the IDE platform's PSI message bundle.
package com.intellij.psi;

public class PsiBundle {
  public static String message(String key) {
    return key.equals("psi.search.scope.project") ? "Project Files" : "!" + key + "!";
  }
}
