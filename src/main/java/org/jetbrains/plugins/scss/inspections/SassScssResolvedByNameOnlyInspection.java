/*
 * Flags Sass/SCSS variables, mixin includes, placeholders in extend statements and function calls
 * whose names are found but do not resolve properly, and reports a resolved-without-imports
 * message naming each one. Variables, includes and placeholders go to
 * CssInspectionsUtil.checkForProperlyResolving. Function calls are checked inline in visitElement
 * by resolving their references. The visitor keeps no state of its own beyond the ProblemsHolder
 * it reports into.
 */
package org.jetbrains.plugins.scss.inspections;

import com.intellij.codeInspection.LocalInspectionTool;
import com.intellij.codeInspection.LocalInspectionToolSession;
import com.intellij.codeInspection.ProblemsHolder;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiPolyVariantReference;
import com.intellij.psi.PsiReference;
import com.intellij.psi.ResolveResult;
import com.intellij.psi.css.CssFunction;
import com.intellij.psi.css.inspections.CssInspectionsUtil;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.sass.SASSBundle;
import org.jetbrains.plugins.scss.psi.SASSSCSSElementVisitor;
import org.jetbrains.plugins.scss.psi.SASSSCSSFile;
import org.jetbrains.plugins.scss.psi.SCSSIncludeImpl;
import org.jetbrains.plugins.scss.psi.SassScssPlaceholderSelectorImpl;
import org.jetbrains.plugins.scss.psi.SassScssVariableImpl;
import org.jetbrains.plugins.scss.references.SassScssFunctionReference;

public class SassScssResolvedByNameOnlyInspection extends LocalInspectionTool {

  @NotNull
  @Override
  public String getGroupDisplayName() {
    return SASSBundle.message("inspections.group.name");
  }

  @Nls
  @NotNull
  @Override
  public String getDisplayName() {
    return SASSBundle.message("inspections.resolved.without.imports.name");
  }

  @NotNull
  @Override
  public String getShortName() {
    return "SassScssResolvedByNameOnly";
  }

  @Override
  public boolean isEnabledByDefault() {
    return true;
  }

  @NotNull
  public PsiElementVisitor buildVisitor(@NotNull final ProblemsHolder holder, boolean isOnTheFly, @NotNull LocalInspectionToolSession session) {
    return new SASSSCSSElementVisitor() {

      @Override
      public void visitSassScssVariable(SassScssVariableImpl variable) {
        CssInspectionsUtil.checkForProperlyResolving(variable, holder, SASSBundle.message("inspections.resolved.without.imports.message", variable.getName()));
      }

      @Override
      public void visitInclude(SCSSIncludeImpl include) {
        // The problem is anchored on the named part of the include when there is one. An include
        // without one falls back to the whole include, so it still gets a target.
        PsiElement element = include.getNamedElement();
        if (element == null) element = include;
        CssInspectionsUtil.checkForProperlyResolving(include, element, holder, SASSBundle.message("inspections.resolved.without.imports.message", include.getName()));
      }

      @Override
      public void visitPlaceholderSelector(SassScssPlaceholderSelectorImpl selector) {
        // Placeholder selectors outside an extend statement are not checked here.
        if (selector.isInsideExtendStatement()) {
          CssInspectionsUtil.checkForProperlyResolving(selector, holder, SASSBundle.message("inspections.resolved.without.imports.message", selector.getName()));
        }
      }

      @Override
      public void visitElement(PsiElement element) {
        // For elements of non-Sass/SCSS files this returns before super.visitElement, so their
        // children are not visited through this path either.
        if (!(element.getContainingFile() instanceof SASSSCSSFile)) return;
        if(element instanceof CssFunction) {
          PsiElement functionName = ((CssFunction)element).getNameIdentifier();
          // hasProblem becomes true only when a Sass function reference finds candidates but none
          // of them is valid.
          boolean hasProblem = false;
          for (PsiReference next : element.getReferences()) {
            if (next instanceof SassScssFunctionReference) {
              ResolveResult[] results = ((SassScssFunctionReference)next).multiResolve(false);
              hasProblem = hasProblem || (results.length > 0);
              // Example: a reference with two results, both invalid, leaves hasProblem true. If
              // one of the two is valid, it is cleared back to false.
              for(ResolveResult result : results) {
                if (result.isValidResult()) {
                  hasProblem = false;
                }
              }
            }
            else {

              // Any other reference that yields a result ends the check for this element at once.
              // Nothing is reported and super.visitElement is not reached.
              if(next instanceof PsiPolyVariantReference) {
                ResolveResult[] results = ((PsiPolyVariantReference)next).multiResolve(false);
                if(results.length > 0) return;
              } else {
                if(next.resolve() != null) return;
              }
            }
          }
          // The problem goes on the function's name identifier when it has one, otherwise on the
          // whole function element.
          if(hasProblem) {
            holder.registerProblem(functionName != null ? functionName : element,
                                   SASSBundle.message("inspections.resolved.without.imports.message", ((CssFunction)element).getName()));
          }
        }
        super.visitElement(element);
      }
    };
  }
}
