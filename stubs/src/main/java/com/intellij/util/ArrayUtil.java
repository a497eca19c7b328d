// Stand-in for the IDE platform's array utilities.
package com.intellij.util;

public class ArrayUtil {
  public static <T> boolean contains(T o, T... objects) {
    for (T object : objects) {
      if (object == null ? o == null : object.equals(o)) return true;
    }
    return false;
  }
}
