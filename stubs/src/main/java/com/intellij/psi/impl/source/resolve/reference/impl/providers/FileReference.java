// Stand-in for the IDE platform's reference from one path segment to the files of that name.
package com.intellij.psi.impl.source.resolve.reference.impl.providers;

import com.intellij.lang.ASTNode;
import com.intellij.lang.LanguageASTFactory;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementResolveResult;
import com.intellij.psi.PsiFileSystemItem;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiPolyVariantReferenceBase;
import com.intellij.psi.ResolveResult;
import com.intellij.util.IncorrectOperationException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public class FileReference extends PsiPolyVariantReferenceBase<PsiElement> {
  private final FileReferenceSet myFileReferenceSet;
  private final int myIndex;
  private final String myText;

  public FileReference(FileReferenceSet fileReferenceSet, TextRange range, int index, String text) {
    super(fileReferenceSet.getElement(), range);
    myFileReferenceSet = fileReferenceSet;
    myIndex = index;
    myText = text;
  }

  public String getText() {
    return myText;
  }

  public boolean isLast() {
    return myIndex == myFileReferenceSet.getAllReferences().length - 1;
  }

  public Collection<PsiFileSystemItem> getContexts() {
    if (myIndex == 0) return myFileReferenceSet.getDefaultContexts();
    Collection<PsiFileSystemItem> result = new LinkedHashSet<>();
    for (ResolveResult resolveResult : myFileReferenceSet.getAllReferences()[myIndex - 1].multiResolve(false)) {
      if (resolveResult.getElement() instanceof PsiDirectory) result.add((PsiDirectory)resolveResult.getElement());
    }
    return result;
  }

  /**
   * In this stub each call resolves afresh; the platform caches resolve results through
   * ResolveCache.
   */
  public ResolveResult[] multiResolve(boolean incompleteCode) {
    return innerResolve(myFileReferenceSet.isCaseSensitive());
  }

  protected ResolveResult[] innerResolve(boolean caseSensitive) {
    Collection<ResolveResult> result = new LinkedHashSet<>();
    for (PsiFileSystemItem context : getContexts()) innerResolveInContext(myText, context, result, caseSensitive);
    return result.toArray(ResolveResult.EMPTY_ARRAY);
  }

  protected void innerResolveInContext(String text, PsiFileSystemItem context, Collection<ResolveResult> result,
                                       boolean caseSensitive) {
    if (text.isEmpty() || text.equals(".")) {
      result.add(new PsiElementResolveResult(context, true));
    }
    else if (text.equals("..")) {
      if (context.getParent() != null) result.add(new PsiElementResolveResult(context.getParent(), true));
    }
    else {
      for (PsiElement item : children(context)) {
        String name = ((PsiFileSystemItem)item).getName();
        if (caseSensitive ? name.equals(text) : name.equalsIgnoreCase(text)) result.add(new PsiElementResolveResult(item, true));
      }
    }
  }

  public Object[] getVariants() {
    List<Object> result = new ArrayList<>();
    for (PsiFileSystemItem context : getContexts()) {
      for (PsiElement item : children(context)) {
        if (myFileReferenceSet.getReferenceCompletionFilter().value((PsiFileSystemItem)item)) result.add(createLookupItem(item));
      }
    }
    return result.toArray();
  }

  protected Object createLookupItem(PsiElement candidate) {
    return FileInfoManager.getFileLookupItem(candidate, ((PsiFileSystemItem)candidate).getName(), null);
  }

  public String getFileNameToCreate() {
    return myText;
  }

  public PsiElement handleElementRename(String newElementName) throws IncorrectOperationException {
    return rename(newElementName);
  }

  /**
   * In this stub the rename rebuilds the covering leaf directly; the platform changes the text
   * through the element's manipulator.
   */
  protected PsiElement rename(String newName) throws IncorrectOperationException {
    PsiElement element = getElement();
    int start = element.getTextRange().getStartOffset() + getRangeInElement().getStartOffset();
    int end = start + getRangeInElement().getLength();
    ASTNode leaf = element.getNode();
    while (leaf != null && leaf.getFirstChildNode() != null) {
      leaf = leaf.getFirstChildNode();
      while (leaf != null && leaf.getTextRange().getEndOffset() < end) leaf = leaf.getTreeNext();
    }
    if (leaf == null || leaf.getTreeParent() == null || leaf.getStartOffset() > start) {
      throw new IncorrectOperationException("Cannot rename " + myText);
    }
    String text = leaf.getText();
    int offset = leaf.getStartOffset();
    ASTNode newLeaf = LanguageASTFactory.INSTANCE.forLanguage(element.getContainingFile().getLanguage()).createLeaf(leaf.getElementType(),
      text.substring(0, start - offset) + newName + text.substring(end - offset));
    leaf.getTreeParent().replaceChild(leaf, newLeaf);
    return element.getNode() == leaf ? newLeaf.getPsi() : element;
  }

  private List<PsiElement> children(PsiFileSystemItem context) {
    PsiManager manager = PsiManager.getInstance(getElement().getProject());
    List<PsiElement> result = new ArrayList<>();
    for (VirtualFile child : context.getVirtualFile().getChildren()) {
      PsiElement item = child.isDirectory() ? manager.findDirectory(child) : manager.findFile(child);
      if (item != null) result.add(item);
    }
    return result;
  }
}
