/*
 * Reports Sass/SCSS import paths that do not lead to a CSS file, pointing at the path segments
 * that fail. For each string or url operand of an import that has no scheme, the whole path is
 * first resolved through CssResolverImpl. Only if no CssFile comes back are its file references
 * scanned segment by segment. Segments are tracked by their text in a wins set and a losses map,
 * and each loss left at the end is reported once.
 */
package org.jetbrains.plugins.scss.inspections;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.intellij.codeInspection.LocalInspectionTool;
import com.intellij.codeInspection.ProblemHighlightType;
import com.intellij.codeInspection.ProblemsHolder;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiReference;
import com.intellij.psi.css.CssElementVisitor;
import com.intellij.psi.css.CssFile;
import com.intellij.psi.css.CssImport;
import com.intellij.psi.css.CssString;
import com.intellij.psi.css.CssUri;
import com.intellij.psi.css.resolve.impl.CssResolverImpl;
import com.intellij.psi.impl.source.resolve.reference.impl.providers.FileReference;
import com.intellij.util.io.URLUtil;

import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.sass.SASSBundle;
import org.jetbrains.plugins.scss.psi.SASSSCSSFile;

public class SassScssUnresolvedImportInspection extends LocalInspectionTool {

  @NotNull
  @Override
  public String getGroupDisplayName() {
    return SASSBundle.message("inspections.group.name");
  }

  @Nls
  @NotNull
  @Override
  public String getDisplayName() {
    return SASSBundle.message("inspections.unresolved.import");
  }

  @NotNull
  @Override
  public String getShortName() {
    return "SassUnresolvedImport";
  }

  @Override
  public boolean isEnabledByDefault() {
    return true;
  }


  @NotNull
  @Override
  public PsiElementVisitor buildVisitor(@NotNull final ProblemsHolder holder, boolean isOnTheFly) {
    // Files that are not Sass/SCSS get the superclass's default visitor, so none of this
    // inspection's checks run there.
    if(!(holder.getFile() instanceof SASSSCSSFile)) return super.buildVisitor(holder, isOnTheFly);

    return new CssElementVisitor() {
      @Override
      public void visitCssImport(CssImport cssImport) {
        for (PsiElement psiElement : cssImport.getUriElements()) {
          boolean res = false;
          // Operands whose text contains a URL scheme are not checked.
          if((psiElement instanceof CssString || psiElement instanceof CssUri) && !URLUtil.containsScheme(psiElement.getText())) {
            // One CssFile among the resolved files is enough to accept the path.
            for (PsiFile file : CssResolverImpl.resolveFiles(psiElement, holder.getFile())) {
              if (file instanceof CssFile) {
                res = true;
                break;
              }
            }
            if(!res) {
              Set<String> wins = Sets.newHashSet();
              Map<String, PsiReference> losses = Maps.newHashMap();

              for (PsiReference reference : psiElement.getReferences()) {
                if(reference instanceof FileReference) {
                  // A segment wins when it is not the last one and is either soft or resolves,
                  // while the last segment always falls to the other branch. Example: for
                  // partials/colors, partials resolves and wins. colors is last, so it becomes a
                  // loss unless a segment with the same text already won.
                  if(!((FileReference)reference).isLast() && (reference.isSoft() || ((FileReference)reference).multiResolve(false).length != 0)) {
                    wins.add(((FileReference)reference).getText());
                    // A later win for the same text withdraws an earlier loss. Keying by text also
                    // makes repeated segment texts count only once.
                    losses.remove(((FileReference)reference).getText());
                  } else {
                    if(!wins.contains(((FileReference)reference).getText())) {
                      losses.put(((FileReference)reference).getText(),reference);
                    }
                  }
                }
              }

              // Each surviving loss is reported with the inspection's display name as its message.
              for(PsiReference reference : losses.values()) {
                holder.registerProblem(reference, getDisplayName(), ProblemHighlightType.GENERIC_ERROR_OR_WARNING);
              }
            }
          }
        }
      }

    };
  }
}
