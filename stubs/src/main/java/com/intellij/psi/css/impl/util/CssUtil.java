// Stand-in for the IDE's CSS support: the files a style sheet imports, transitively.
package com.intellij.psi.css.impl.util;

import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.css.CssImport;
import com.intellij.psi.css.resolve.impl.CssResolverImpl;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CssUtil {
  public static Collection<VirtualFile> getImportedFiles(PsiFile file, PsiElement context, boolean directOnly) {
    Set<VirtualFile> result = new LinkedHashSet<>();
    List<PsiFile> queue = new ArrayList<>(List.of(file));
    result.add(file.getVirtualFile());
    for (int i = 0; i < queue.size(); i++) {
      PsiFile current = queue.get(i);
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
