// Stand-in for the IDE platform's cancellation exception.
package com.intellij.openapi.progress;

public class ProcessCanceledException extends RuntimeException {
}
