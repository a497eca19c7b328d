// Stand-in for the IDE platform's indent options editor with smart-indent options.
package com.intellij.application.options;

public class SmartIndentOptionsEditor extends IndentOptionsEditor {
}
