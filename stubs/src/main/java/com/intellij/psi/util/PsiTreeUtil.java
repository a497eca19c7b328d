// Stand-in for the IDE platform's PSI tree walks.
package com.intellij.psi.util;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiWhiteSpace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PsiTreeUtil {
  public static PsiElement getDeepestFirst(PsiElement element) {
    while (element.getFirstChild() != null) element = element.getFirstChild();
    return element;
  }

  public static PsiElement nextLeaf(PsiElement element) {
    for (PsiElement current = element; current != null && !(current instanceof PsiFile); current = current.getParent()) {
      if (current.getNextSibling() != null) return getDeepestFirst(current.getNextSibling());
    }
    return null;
  }

  public static PsiElement prevLeaf(PsiElement element, boolean skipEmptyElements) {
    PsiElement prev = null;
    for (PsiElement current = element; prev == null && current != null && !(current instanceof PsiFile); current = current.getParent()) {
      prev = current.getPrevSibling();
    }
    while (prev != null && prev.getLastChild() != null) prev = prev.getLastChild();
    return skipEmptyElements && prev != null && prev.getTextLength() == 0 ? prevLeaf(prev, true) : prev;
  }

  public static PsiElement nextVisibleLeaf(PsiElement element) {
    PsiElement next = nextLeaf(element);
    while (next != null && (next instanceof PsiWhiteSpace || next.getTextLength() == 0)) next = nextLeaf(next);
    return next;
  }

  public static <T extends PsiElement> T getParentOfType(PsiElement element, Class<T> aClass, boolean strict) {
    return !strict && aClass.isInstance(element) ? aClass.cast(element) : getParentOfType(element, aClass);
  }

  @SafeVarargs
  public static <T extends PsiElement> T getParentOfType(PsiElement element, Class<? extends T>... classes) {
    for (PsiElement current = element == null ? null : element.getParent(); current != null; current = current.getParent()) {
      for (Class<? extends T> aClass : classes) {
        if (aClass.isInstance(current)) return aClass.cast(current);
      }
      if (current instanceof PsiFile) return null;
    }
    return null;
  }

  public static boolean isAncestor(PsiElement ancestor, PsiElement element, boolean strict) {
    for (PsiElement current = strict ? element.getParent() : element; current != null; current = current.getParent()) {
      if (current == ancestor) return true;
    }
    return false;
  }

  public static <T extends PsiElement> T getChildOfType(PsiElement element, Class<T> aClass) {
    PsiElement first = element == null ? null : element.getFirstChild();
    return aClass.isInstance(first) ? aClass.cast(first) : getNextSiblingOfType(first, aClass);
  }

  public static <T extends PsiElement> T findChildOfType(PsiElement element, Class<T> aClass) {
    return findChildrenOfType(element, aClass).stream().findFirst().orElse(null);
  }

  public static <T extends PsiElement> Collection<T> findChildrenOfType(PsiElement element, Class<T> aClass) {
    List<T> result = new ArrayList<>();
    for (PsiElement child = element == null ? null : element.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (aClass.isInstance(child)) result.add(aClass.cast(child));
      result.addAll(findChildrenOfType(child, aClass));
    }
    return result;
  }

  public static <T extends PsiElement> T getNextSiblingOfType(PsiElement sibling, Class<T> aClass) {
    for (PsiElement next = sibling == null ? null : sibling.getNextSibling(); next != null; next = next.getNextSibling()) {
      if (aClass.isInstance(next)) return aClass.cast(next);
    }
    return null;
  }
}
