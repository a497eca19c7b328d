package org.jetbrains.plugins.scss;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiPolyVariantReference;
import com.intellij.psi.PsiReference;
import com.intellij.psi.ResolveResult;
import com.intellij.psi.util.PsiTreeUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

public abstract class SassScssFixture {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  protected Project project;

  protected void files(String... namesAndTexts) throws IOException {
    for (int i = 0; i < namesAndTexts.length; i += 2) {
      File file = new File(tmp.getRoot(), namesAndTexts[i]);
      file.getParentFile().mkdirs();
      Files.writeString(file.toPath(), namesAndTexts[i + 1]);
    }
    project = new Project(Collections.singletonList(new VirtualFile(tmp.getRoot())));
  }

  protected PsiFile file(String name) {
    return PsiManager.getInstance(project).findFile(new VirtualFile(new File(tmp.getRoot(), name)));
  }

  protected <T extends PsiElement> T find(String fileName, Class<T> aClass, String text) {
    for (T element : PsiTreeUtil.findChildrenOfType(file(fileName), aClass)) {
      if (element.getText().equals(text)) return element;
    }
    throw new AssertionError(text + " not found in " + fileName);
  }

  protected <T extends PsiElement> List<T> all(String fileName, Class<T> aClass) {
    return new ArrayList<>(PsiTreeUtil.findChildrenOfType(file(fileName), aClass));
  }

  protected static ResolveResult[] resolve(PsiElement element) {
    PsiReference[] references = element.getReferences();
    return ((PsiPolyVariantReference)references[references.length - 1]).multiResolve(false);
  }
}
