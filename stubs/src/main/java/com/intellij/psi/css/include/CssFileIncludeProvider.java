// Stand-in for the IDE's CSS include indexing.
package com.intellij.psi.css.include;

import com.intellij.openapi.extensions.Extensions;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.css.CssImport;
import com.intellij.psi.impl.include.FileIncludeInfo;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.util.indexing.FileContent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class CssFileIncludeProvider {
  public abstract String getId();

  public abstract boolean acceptFile(VirtualFile file);

  public FileIncludeInfo[] getIncludeInfos(FileContent content) {
    List<FileIncludeInfo> infos = new ArrayList<>();
    for (CssImport cssImport : PsiTreeUtil.findChildrenOfType(content.getPsiFile(), CssImport.class)) {
      for (PsiElement uri : cssImport.getUriElements()) {
        String path = uri.getText().replaceAll("^url\\((.*)\\)$", "$1").replaceAll("^([\"'])(.*)\\1$", "$2");
        if (!path.isEmpty()) infos.add(new FileIncludeInfo(path));
      }
    }
    return infos.toArray(FileIncludeInfo.EMPTY);
  }

  public static Set<VirtualFile> findDependentFiles(Project project, VirtualFile file, GlobalSearchScope scope) {
    Set<VirtualFile> result = new LinkedHashSet<>();
    for (VirtualFile candidate : project.getAllFiles()) {
      VirtualFile dir = candidate.getParent();
      if (dir == null || !scope.contains(candidate)) continue;
      for (Object o : Extensions.getExtensions("com.intellij.include.provider")) {
        CssFileIncludeProvider provider = (CssFileIncludeProvider)o;
        if (!provider.acceptFile(candidate)) continue;
        for (FileIncludeInfo info : provider.getIncludeInfos(new FileContent(candidate, project))) {
          String path = info.fileName.contains(".") ? info.path : info.path + "." + file.getExtension();
          if (file.equals(dir.findFileByRelativePath(path))) result.add(candidate);
        }
      }
    }
    return result;
  }
}
