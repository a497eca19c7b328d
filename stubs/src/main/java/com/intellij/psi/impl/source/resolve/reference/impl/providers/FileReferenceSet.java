// Stand-in for the IDE platform's path reference set: one file reference per segment.
package com.intellij.psi.impl.source.resolve.reference.impl.providers;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.util.Condition;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileSystemItem;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiReferenceProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class FileReferenceSet {
  private final PsiElement myElement;
  private final boolean myCaseSensitive;
  private final FileReference[] myReferences;

  /**
   * This stub ignores provider, endingSlashNotAllowed and suitableFileTypes, and it drops a
   * leading slash, so absolute paths resolve from the containing directory rather than from a
   * root.
   */
  public FileReferenceSet(String str, PsiElement element, int startInElement, PsiReferenceProvider provider,
                          boolean caseSensitive, boolean endingSlashNotAllowed, FileType[] suitableFileTypes) {
    myElement = element;
    myCaseSensitive = caseSensitive;
    List<FileReference> references = new ArrayList<>();
    int start = 0;
    while (true) {
      int end = str.indexOf('/', start);
      String text = str.substring(start, end < 0 ? str.length() : end);
      if (!text.isEmpty() || end < 0 && references.isEmpty()) {
        references.add(createFileReference(new TextRange(startInElement + start, startInElement + start + text.length()), references.size(), text));
      }
      if (end < 0) break;
      start = end + 1;
    }
    myReferences = references.toArray(new FileReference[0]);
  }

  public FileReference createFileReference(TextRange range, int index, String text) {
    return new FileReference(this, range, index, text);
  }

  public PsiElement getElement() {
    return myElement;
  }

  public boolean isCaseSensitive() {
    return myCaseSensitive;
  }

  public FileReference[] getAllReferences() {
    return myReferences;
  }

  public Collection<PsiFileSystemItem> getDefaultContexts() {
    PsiFile file = myElement.getContainingFile().getOriginalFile();
    VirtualFile parent = file.getVirtualFile() == null ? null : file.getVirtualFile().getParent();
    PsiDirectory directory = parent == null ? null : PsiManager.getInstance(file.getProject()).findDirectory(parent);
    return directory == null ? Collections.emptyList() : Collections.singletonList(directory);
  }

  protected Condition<PsiFileSystemItem> getReferenceCompletionFilter() {
    return item -> true;
  }
}
