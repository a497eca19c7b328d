// Stand-in for the IDE platform's PSI tree walks.
package com.intellij.psi.util;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiWhiteSpace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class PsiTreeUtil {
  @NotNull
  public static PsiElement getDeepestFirst(@NotNull PsiElement element) {
    while (element.getFirstChild() != null) element = element.getFirstChild();
    return element;
  }

  @NotNull
  public static PsiElement getDeepestLast(@NotNull PsiElement element) {
    while (element.getLastChild() != null) element = element.getLastChild();
    return element;
  }

  @Nullable
  public static PsiElement nextLeaf(@NotNull PsiElement element) {
    for (PsiElement current = element; current != null && !(current instanceof PsiFile); current = current.getParent()) {
      PsiElement next = current.getNextSibling();
      if (next != null) return getDeepestFirst(next);
    }
    return null;
  }

  @Nullable
  public static PsiElement prevLeaf(@NotNull PsiElement element) {
    for (PsiElement current = element; current != null && !(current instanceof PsiFile); current = current.getParent()) {
      PsiElement prev = current.getPrevSibling();
      if (prev != null) return getDeepestLast(prev);
    }
    return null;
  }

  @Nullable
  public static PsiElement nextVisibleLeaf(@NotNull PsiElement element) {
    PsiElement next = nextLeaf(element);
    while (next != null && (next instanceof PsiWhiteSpace || next.getTextLength() == 0)) next = nextLeaf(next);
    return next;
  }

  @Nullable
  public static <T extends PsiElement> T getParentOfType(@Nullable PsiElement element, @NotNull Class<T> aClass) {
    return getParentOfType(element, aClass, true);
  }

  @Nullable
  public static <T extends PsiElement> T getParentOfType(@Nullable PsiElement element, @NotNull Class<T> aClass, boolean strict) {
    PsiElement current = element == null || !strict ? element : element.getParent();
    while (current != null && !aClass.isInstance(current)) {
      if (current instanceof PsiFile) return null;
      current = current.getParent();
    }
    return aClass.cast(current);
  }

  @SafeVarargs
  @Nullable
  public static <T extends PsiElement> T getParentOfType(@Nullable PsiElement element, @NotNull Class<? extends T>... classes) {
    for (PsiElement current = element == null ? null : element.getParent(); current != null; current = current.getParent()) {
      for (Class<? extends T> aClass : classes) {
        if (aClass.isInstance(current)) return aClass.cast(current);
      }
      if (current instanceof PsiFile) return null;
    }
    return null;
  }

  public static boolean isAncestor(@Nullable PsiElement ancestor, @NotNull PsiElement element, boolean strict) {
    for (PsiElement current = strict ? element.getParent() : element; current != null; current = current.getParent()) {
      if (current == ancestor) return true;
    }
    return false;
  }

  @Nullable
  public static <T extends PsiElement> T getChildOfType(@Nullable PsiElement element, @NotNull Class<T> aClass) {
    if (element == null) return null;
    for (PsiElement child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (aClass.isInstance(child)) return aClass.cast(child);
    }
    return null;
  }

  @Nullable
  public static <T extends PsiElement> T findChildOfType(@Nullable PsiElement element, @NotNull Class<T> aClass) {
    if (element == null) return null;
    for (PsiElement child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
      T found = aClass.isInstance(child) ? aClass.cast(child) : findChildOfType(child, aClass);
      if (found != null) return found;
    }
    return null;
  }

  @NotNull
  public static <T extends PsiElement> Collection<T> findChildrenOfType(@Nullable PsiElement element, @NotNull Class<T> aClass) {
    List<T> result = new ArrayList<>();
    for (PsiElement child = element == null ? null : element.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (aClass.isInstance(child)) result.add(aClass.cast(child));
      result.addAll(findChildrenOfType(child, aClass));
    }
    return result;
  }

  @Nullable
  public static PsiElement prevLeaf(@NotNull PsiElement element, boolean skipEmptyElements) {
    PsiElement prev = prevLeaf(element);
    while (skipEmptyElements && prev != null && prev.getTextLength() == 0) prev = prevLeaf(prev);
    return prev;
  }

  @Nullable
  public static <T extends PsiElement> T getNextSiblingOfType(@Nullable PsiElement sibling, @NotNull Class<T> aClass) {
    for (PsiElement next = sibling == null ? null : sibling.getNextSibling(); next != null; next = next.getNextSibling()) {
      if (aClass.isInstance(next)) return aClass.cast(next);
    }
    return null;
  }
}
