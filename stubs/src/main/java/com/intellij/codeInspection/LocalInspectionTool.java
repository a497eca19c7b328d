// Stand-in for the IDE platform's local inspection.
package com.intellij.codeInspection;

import com.intellij.psi.PsiElementVisitor;

public abstract class LocalInspectionTool {
  /**
   * These three are abstract in this stub, whereas the platform gives them defaults, such as a
   * short name derived from the class name.
   */
  public abstract String getGroupDisplayName();

  public abstract String getDisplayName();

  public abstract String getShortName();

  public boolean isEnabledByDefault() {
    return false;
  }

  public PsiElementVisitor buildVisitor(ProblemsHolder holder, boolean isOnTheFly) {
    return new PsiElementVisitor() {
    };
  }

  public PsiElementVisitor buildVisitor(ProblemsHolder holder, boolean isOnTheFly, LocalInspectionToolSession session) {
    return buildVisitor(holder, isOnTheFly);
  }
}
