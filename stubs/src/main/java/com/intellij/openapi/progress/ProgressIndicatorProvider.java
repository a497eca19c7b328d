// Stand-in for the IDE platform's progress checks.
package com.intellij.openapi.progress;

public class ProgressIndicatorProvider {
  public static void checkCanceled() throws ProcessCanceledException {
    if (Thread.currentThread().isInterrupted()) throw new ProcessCanceledException();
  }
}
