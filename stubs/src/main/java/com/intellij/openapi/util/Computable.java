// Stand-in for the IDE platform's computation.
package com.intellij.openapi.util;

public interface Computable<T> {
  T compute();
}
