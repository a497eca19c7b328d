// Stand-in for the IDE platform's document manager.
package com.intellij.psi;

import com.intellij.openapi.editor.Document;
import com.intellij.openapi.project.Project;

import java.util.Map;
import java.util.WeakHashMap;

public class PsiDocumentManager {
  private final Map<PsiFile, Document> myDocuments = new WeakHashMap<>();

  public PsiDocumentManager(Project project) {
  }

  public static PsiDocumentManager getInstance(Project project) {
    return project.getService(PsiDocumentManager.class);
  }

  public synchronized Document getDocument(PsiFile file) {
    // Edits to the returned document never reach the PSI here; the platform commits them back.
    return myDocuments.computeIfAbsent(file, f -> new Document(f.getText()));
  }
}
