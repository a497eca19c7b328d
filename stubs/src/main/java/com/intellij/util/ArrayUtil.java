// Stand-in for the IDE platform's array utilities.
package com.intellij.util;

public class ArrayUtil {
  public static final Object[] EMPTY_OBJECT_ARRAY = new Object[0];

  public static <T> boolean contains(T o, T... objects) {
    for (T object : objects) {
      if (object == null ? o == null : object.equals(o)) return true;
    }
    return false;
  }
}
