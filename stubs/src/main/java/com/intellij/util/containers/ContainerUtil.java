// Stand-in for the IDE platform's collection helpers.
package com.intellij.util.containers;

import com.intellij.util.Function;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;

public class ContainerUtil {
  @NotNull
  public static <T, V> V[] map(@NotNull T[] array, @NotNull Function<T, V> mapper, @NotNull V[] emptyArray) {
    V[] result = Arrays.copyOf(emptyArray, array.length);
    for (int i = 0; i < array.length; i++) result[i] = mapper.fun(array[i]);
    return result;
  }
}
