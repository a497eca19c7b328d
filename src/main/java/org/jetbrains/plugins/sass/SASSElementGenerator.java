/*
 * Builds a mixin name element by parsing a throwaway SASS file and taking the name out of its
 * tree.
 */
package org.jetbrains.plugins.sass;

import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileFactory;
import com.intellij.psi.util.PsiTreeUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.sass.psi.impl.SASSMixinDeclaration;

public class SASSElementGenerator {
  public static PsiElement createMixinName(@NotNull Project project, @NotNull String name) {
    // SASSParser treats a leading '=' as a mixin declaration, so text like "=foo" should parse
    // into one SASSMixinDeclaration.
    final PsiFile file = PsiFileFactory.getInstance(project).createFileFromText("dummy.sass", SASSLanguage.INSTANCE, "=" + name + "\n");
    final SASSMixinDeclaration mixin = PsiTreeUtil.findChildOfType(file, SASSMixinDeclaration.class);
    // Returns null when the text does not produce a mixin declaration.
    return mixin != null ? mixin.getNameIdentifier() : null;
  }
}
