// Stand-in for the IDE's CSS support: a style sheet and the files its imports resolve to, transitively.
package com.intellij.psi.css.impl.util;

import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.css.CssImport;
import com.intellij.psi.css.resolve.impl.CssResolverImpl;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CssUtil {
  @NotNull
  public static Collection<VirtualFile> getImportedFiles(@NotNull PsiFile file, @Nullable PsiElement context, boolean directOnly) {
    Set<VirtualFile> result = new LinkedHashSet<>();
    Deque<PsiFile> queue = new ArrayDeque<>();
    result.add(file.getVirtualFile());
    queue.add(file);
    while (!queue.isEmpty()) {
      PsiFile current = queue.poll();
      for (CssImport cssImport : PsiTreeUtil.findChildrenOfType(current, CssImport.class)) {
        for (PsiElement operand : cssImport.getUriElements()) {
          for (PsiFile imported : CssResolverImpl.resolveFiles(operand, current)) {
            if (result.add(imported.getVirtualFile()) && !directOnly) queue.add(imported);
          }
        }
      }
    }
    return result;
  }
}
