// Stand-in for the IDE platform's annotation holder.
package com.intellij.codeInsight.daemon.impl;

import com.intellij.lang.annotation.Annotation;
import com.intellij.lang.annotation.AnnotationHolder;
import com.intellij.lang.annotation.HighlightSeverity;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;

import java.util.ArrayList;

public class AnnotationHolderImpl extends ArrayList<Annotation> implements AnnotationHolder {
  public Annotation createErrorAnnotation(PsiElement element, String message) {
    return createAnnotation(element.getTextRange(), HighlightSeverity.ERROR, message);
  }

  public Annotation createInfoAnnotation(TextRange range, String message) {
    return createAnnotation(range, HighlightSeverity.INFORMATION, message);
  }

  private Annotation createAnnotation(TextRange range, HighlightSeverity severity, String message) {
    Annotation annotation = new Annotation(range.getStartOffset(), range.getEndOffset(), severity, message);
    add(annotation);
    return annotation;
  }
}
