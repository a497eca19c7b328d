// Stand-in for the IDE platform's application.
package com.intellij.openapi.application;

import com.intellij.openapi.util.Computable;

public class Application {
  public <T> T runReadAction(Computable<T> computation) {
    return computation.compute();
  }
}
