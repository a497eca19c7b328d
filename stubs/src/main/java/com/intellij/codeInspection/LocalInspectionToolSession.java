// Stand-in for the IDE platform's inspection session; the project only passes it along.
package com.intellij.codeInspection;

public interface LocalInspectionToolSession {
}
