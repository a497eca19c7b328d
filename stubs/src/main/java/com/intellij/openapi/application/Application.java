// Stand-in for the IDE platform's application.
package com.intellij.openapi.application;

import com.intellij.openapi.util.Computable;

import org.jetbrains.annotations.NotNull;

public class Application {
  public <T> T runReadAction(@NotNull Computable<T> computation) {
    return computation.compute();
  }
}
