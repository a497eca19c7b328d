// Stand-in for the IDE platform's annotation holder.
package com.intellij.lang.annotation;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AnnotationHolder {
  Annotation createErrorAnnotation(@NotNull PsiElement element, @Nullable String message);

  Annotation createInfoAnnotation(@NotNull TextRange range, @Nullable String message);
}
