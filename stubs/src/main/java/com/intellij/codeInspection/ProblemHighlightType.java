// Stand-in for the IDE platform's problem highlight kinds.
package com.intellij.codeInspection;

public enum ProblemHighlightType {
  GENERIC_ERROR_OR_WARNING
}
