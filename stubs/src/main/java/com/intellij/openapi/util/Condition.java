// Stand-in for the IDE platform's predicate.
package com.intellij.openapi.util;

public interface Condition<T> {
  boolean value(T t);
}
