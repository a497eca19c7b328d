// Stand-in for the IDE platform's reference service.
package com.intellij.psi;

public class PsiReferenceService {
  public static class Hints {
    public static final Hints NO_HINTS = new Hints();
  }
}
