/*
 * Reports placeholder selectors in extend statements whose single reference resolves to nothing.
 * The problem is marked on the placeholder's name identifier with a message naming it.
 */
package org.jetbrains.plugins.scss.inspections;

import com.intellij.codeInspection.LocalInspectionTool;
import com.intellij.codeInspection.ProblemsHolder;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiPolyVariantReference;
import com.intellij.psi.PsiReference;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.sass.SASSBundle;
import org.jetbrains.plugins.scss.psi.SASSSCSSElementVisitor;
import org.jetbrains.plugins.scss.psi.SassScssPlaceholderSelectorImpl;

public class SassScssUnresolvedPlaceholderSelectorInspection  extends LocalInspectionTool {

  @NotNull
  @Override
  public String getGroupDisplayName() {
    return SASSBundle.message("inspections.group.name");
  }

  @Nls
  @NotNull
  @Override
  public String getDisplayName() {
    return SASSBundle.message("inspections.unresolved.placeholder.selector.name");
  }

  @NotNull
  @Override
  public String getShortName() {
    return "SassUnresolvedPlaceholderSelector";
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
      public void visitPlaceholderSelector(SassScssPlaceholderSelectorImpl selector) {
        PsiReference[] references =  selector.getReferences();
        PsiElement element = selector.getNameIdentifier();
        // All five conditions must hold: the selector is inside an extend statement, has a name
        // identifier to mark, has a non-empty name, has exactly one reference, and that reference
        // is poly-variant. A selector failing any of them, such as one with two references, is
        // skipped silently.
        if (selector.isInsideExtendStatement() && element != null && !selector.getName().isEmpty() && references.length == 1 && references[0] instanceof PsiPolyVariantReference) {
          // multiResolve is called with incompleteCode set to true, so candidates gathered for
          // incomplete code also count. Any result at all suppresses the problem.
          if(((PsiPolyVariantReference)references[0]).multiResolve(true).length > 0) {
              return;
          } else {
            holder.registerProblem(element, SASSBundle.message("inspections.unresolved.placeholder.selector", selector.getName()));
          }

        }


      }


    };
  }
}
