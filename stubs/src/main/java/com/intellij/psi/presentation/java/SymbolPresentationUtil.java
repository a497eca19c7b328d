// Stand-in for the IDE platform's symbol presentation.
package com.intellij.psi.presentation.java;

import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;

public class SymbolPresentationUtil {
  public static String getFilePathPresentation(PsiFile file) {
    VirtualFile virtualFile = file.getVirtualFile();
    String path = virtualFile.getPath();
    for (VirtualFile root : file.getProject().getRoots()) {
      VirtualFile base = root.isDirectory() ? root : root.getParent();
      if (base != null && path.startsWith(base.getPath() + "/")) return path.substring(base.getPath().length() + 1);
    }
    return path;
  }
}
