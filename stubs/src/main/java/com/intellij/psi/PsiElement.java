// Stand-in for the IDE platform's PSI element.
package com.intellij.psi;

import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.impl.source.resolve.reference.ReferenceProvidersRegistry;
import com.intellij.util.IncorrectOperationException;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

public interface PsiElement {
  PsiElement[] EMPTY_ARRAY = new PsiElement[0];

  ASTNode getNode();

  default Language getLanguage() {
    return getNode().getElementType().getLanguage();
  }

  default Project getProject() {
    // If the root node is not a file, this throws NullPointerException; the platform throws its
    // invalid-access exception instead.
    return getContainingFile().getProject();
  }

  default PsiFile getContainingFile() {
    ASTNode node = getNode();
    while (node.getTreeParent() != null) node = node.getTreeParent();
    PsiElement psi = node.getPsi();
    return psi instanceof PsiFile ? (PsiFile)psi : null;
  }

  default PsiElement getParent() {
    return psiOf(getNode().getTreeParent());
  }

  default PsiElement getFirstChild() {
    return psiOf(getNode().getFirstChildNode());
  }

  default PsiElement getLastChild() {
    return psiOf(getNode().getLastChildNode());
  }

  default PsiElement getNextSibling() {
    return psiOf(getNode().getTreeNext());
  }

  default PsiElement getPrevSibling() {
    return psiOf(getNode().getTreePrev());
  }

  default PsiElement[] getChildren() {
    List<PsiElement> result = new ArrayList<>();
    for (PsiElement child = getFirstChild(); child != null; child = child.getNextSibling()) result.add(child);
    return result.toArray(EMPTY_ARRAY);
  }

  default String getText() {
    return getNode().getText();
  }

  default TextRange getTextRange() {
    return getNode().getTextRange();
  }

  default int getTextOffset() {
    return getNode().getStartOffset();
  }

  default int getTextLength() {
    return getNode().getTextLength();
  }

  default Icon getIcon(int flags) {
    return null;
  }

  default PsiReference[] getReferences() {
    return ReferenceProvidersRegistry.getReferencesFromProviders(this, PsiReferenceService.Hints.NO_HINTS);
  }

  default PsiElement add(PsiElement element) throws IncorrectOperationException {
    // The node is appended without a write action, which the platform requires for any PSI change.
    getNode().addChild(element.getNode());
    return element;
  }

  default PsiElement replace(PsiElement newElement) throws IncorrectOperationException {
    getNode().getTreeParent().replaceChild(getNode(), newElement.getNode());
    return newElement;
  }

  default void accept(PsiElementVisitor visitor) {
    visitor.visitElement(this);
  }

  default void acceptChildren(PsiElementVisitor visitor) {
    for (PsiElement child = getFirstChild(); child != null; child = child.getNextSibling()) child.accept(visitor);
  }

  private static PsiElement psiOf(ASTNode node) {
    return node == null ? null : node.getPsi();
  }
}
