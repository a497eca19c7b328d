/*
 * Creates a variable node with the given name by parsing a throwaway '$name: 0;' file and
 * returning its first variable. The result is null if the text does not parse to one.
 */
package org.jetbrains.plugins.scss.psi;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileFactory;
import com.intellij.psi.util.PsiTreeUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.scss.SCSSLanguage;

public class SCSSElementGenerator {
  public static SassScssVariableImpl createSCSSVariable(@NotNull Project project, @NotNull String name) {
    final PsiFile file = PsiFileFactory.getInstance(project).createFileFromText("dummy.scss", SCSSLanguage.INSTANCE, "$" + name + ": 0;");
    return PsiTreeUtil.findChildOfType(file, SassScssVariableImpl.class);
  }
}
