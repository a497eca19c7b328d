// Stand-in for the IDE platform's indent options editor.
package com.intellij.application.options;

public class IndentOptionsEditor {
}
