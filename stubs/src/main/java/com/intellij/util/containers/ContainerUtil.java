// Stand-in for the IDE platform's collection helpers.
package com.intellij.util.containers;

import com.intellij.util.Function;

import java.util.Arrays;

public class ContainerUtil {
  public static <T, V> V[] map(T[] array, Function<T, V> mapper, V[] emptyArray) {
    // An empty input array gives a new empty array here, whereas the platform's ContainerUtil.map
    // returns the passed emptyArray itself.
    V[] result = Arrays.copyOf(emptyArray, array.length);
    for (int i = 0; i < array.length; i++) result[i] = mapper.fun(array[i]);
    return result;
  }
}
