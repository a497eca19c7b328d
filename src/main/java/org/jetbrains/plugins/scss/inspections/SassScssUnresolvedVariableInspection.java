/*
 * Reports Sass/SCSS variables that do not resolve at all. Each visited variable is passed to
 * CssInspectionsUtil.checkForTotalUnresolved with an unresolved-variable message naming it. The
 * resolved-by-name-only inspection runs checkForProperlyResolving on the same variables.
 */
package org.jetbrains.plugins.scss.inspections;

import com.intellij.codeInspection.LocalInspectionTool;
import com.intellij.codeInspection.ProblemsHolder;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.css.inspections.CssInspectionsUtil;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.sass.SASSBundle;
import org.jetbrains.plugins.scss.psi.SASSSCSSElementVisitor;
import org.jetbrains.plugins.scss.psi.SassScssVariableImpl;

public class SassScssUnresolvedVariableInspection extends LocalInspectionTool{
 @NotNull
  @Override
  public String getGroupDisplayName() {
    // Uses the same group key as the other inspections in this package, so they share one group.
    return SASSBundle.message("inspections.group.name");
  }

  @Nls
  @NotNull
  @Override
  public String getDisplayName() {
    return SASSBundle.message("inspections.unresolved.name");
  }

  @NotNull
  @Override
  public String getShortName() {
    return "SassUnresolvedVariable";
  }

  @Override
  public boolean isEnabledByDefault() {
    return true;
  }

  @NotNull
  @Override
  public PsiElementVisitor buildVisitor(@NotNull final ProblemsHolder holder, boolean isOnTheFly) {
    return new SASSSCSSElementVisitor() {

        @Override
        public void visitSassScssVariable(SassScssVariableImpl variable) {
          // The variable itself is passed as the problem target. No separate name element is
          // chosen here, unlike the mixin check.
          CssInspectionsUtil.checkForTotalUnresolved(variable, holder, SASSBundle.message("inspections.unresolved.variable", variable.getName()));
        }
      };
  }
}
