// Stand-in for the IDE platform's annotation holder.
package com.intellij.lang.annotation;

import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;

public interface AnnotationHolder {
  Annotation createErrorAnnotation(PsiElement element, String message);

  Annotation createInfoAnnotation(TextRange range, String message);
}
