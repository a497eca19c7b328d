/*
 * Reports CSS function calls that have an unresolved Sass function reference, provided no
 * reference of the call resolves at all. The whole call is marked with an unresolved-function
 * message naming it.
 */
package org.jetbrains.plugins.scss.inspections;

import com.intellij.codeInspection.LocalInspectionTool;
import com.intellij.codeInspection.ProblemsHolder;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiPolyVariantReference;
import com.intellij.psi.PsiReference;
import com.intellij.psi.ResolveResult;
import com.intellij.psi.css.CssElementVisitor;
import com.intellij.psi.css.CssFunction;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.sass.SASSBundle;
import org.jetbrains.plugins.scss.references.SassScssFunctionReference;

public class SassScssUnresolvedFunctionInspection extends LocalInspectionTool{



  @NotNull
  @Override
  public String getGroupDisplayName() {
    return SASSBundle.message("inspections.group.name");
  }

  @Nls
  @NotNull
  @Override
  public String getDisplayName() {
    return SASSBundle.message("inspections.unresolved.function.name");
  }

  @NotNull
  @Override
  public String getShortName() {
    return "SassUnresolvedFunction";
  }

  @Override
  public boolean isEnabledByDefault() {
    return true;
  }


  @NotNull
  @Override
  public PsiElementVisitor buildVisitor(@NotNull final ProblemsHolder holder, boolean isOnTheFly) {
    return new CssElementVisitor() {
      @Override
      public void visitCssFunction(CssFunction function) {
        if(function != null) {
          PsiReference[] references = function.getReferences();
          // res turns false once an unresolved SassScssFunctionReference is met. Calls with no
          // such reference among their references are never reported.
          boolean res = true;
          // A function with no references is left alone.
          if (references.length > 0) {
            for(PsiReference next : references) {
              // A poly-variant reference counts as resolved with any result, valid or not. A plain
              // reference counts as resolved when resolve returns non-null. Either case ends the
              // visit with no problem.
              if(next instanceof PsiPolyVariantReference) {
                PsiPolyVariantReference reference = (PsiPolyVariantReference)next;
                ResolveResult[] result = reference.multiResolve(false);
                if(result.length>0) {
                  return;
                }
              } else if(next.resolve() != null) {
                return;
              }
              if(next instanceof SassScssFunctionReference) {
                res = false;
              }
            }
            // Example: a call whose only reference is an unresolved Sass function reference
            // arrives here with res false and is flagged as a whole.
            if(!res) {
              holder.registerProblem(function, SASSBundle.message("inspections.unresolved.function", function.getName()));
            }
          }
        }
      }
    };
  }
}
