/*
 * Reports SCSS mixin includes whose mixin cannot be resolved at all. Each include is handed to
 * CssInspectionsUtil.checkForTotalUnresolved with an unresolved-mixin message naming it.
 */
package org.jetbrains.plugins.scss.inspections;

import com.intellij.codeInspection.LocalInspectionTool;
import com.intellij.codeInspection.ProblemsHolder;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.css.inspections.CssInspectionsUtil;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.sass.SASSBundle;
import org.jetbrains.plugins.scss.psi.SASSSCSSElementVisitor;
import org.jetbrains.plugins.scss.psi.SCSSIncludeImpl;

public class SassScssUnresolvedMixinInspection  extends LocalInspectionTool {

  @NotNull
  @Override
  public String getGroupDisplayName() {
    return SASSBundle.message("inspections.group.name");
  }

  @Nls
  @NotNull
  @Override
  public String getDisplayName() {
    return SASSBundle.message("inspections.unresolved.mixin.name");
  }

  @NotNull
  @Override
  public String getShortName() {
    // Inspection id. Unlike SassScssResolvedByNameOnly, it has no Scss part.
    return "SassUnresolvedMixin";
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
      public void visitInclude(SCSSIncludeImpl include) {
        // The named part of the include is the preferred problem target. An include without one
        // falls back to itself.
        PsiElement element = include.getNamedElement();
        if (element == null) element = include;
        // Unlike the resolved-by-name-only check, this calls checkForTotalUnresolved, passing the
        // include and the chosen target separately.
        CssInspectionsUtil.checkForTotalUnresolved(include, element, holder, SASSBundle.message("inspections.unresolved.mixin", include.getName()));
      }


    };
  }
}
