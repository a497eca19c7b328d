// Stand-in for the IDE platform's marker of what may run while indexing.
package com.intellij.openapi.project;

public interface DumbAware {
}
