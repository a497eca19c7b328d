// Stand-in for the IDE platform's one-argument function.
package com.intellij.util;

public interface Function<Param, Result> {
  Result fun(Param param);
}
