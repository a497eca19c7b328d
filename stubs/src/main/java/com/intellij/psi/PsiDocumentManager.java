// Stand-in for the IDE platform's document manager: one document a file, made from its text.
package com.intellij.psi;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.project.Project;

import java.util.Map;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PsiDocumentManager {
  private final Map<PsiFile, Document> myDocuments = new WeakHashMap<>();

  public PsiDocumentManager(@NotNull Project project) {
  }

  @NotNull
  public static PsiDocumentManager getInstance(@NotNull Project project) {
    return project.getService(PsiDocumentManager.class);
  }

  @Nullable
  public synchronized Document getDocument(@NotNull PsiFile file) {
    return myDocuments.computeIfAbsent(file, f -> new Document(f.getText()));
  }
}
