// Stand-in for the IDE platform's smart indent options editor.
package com.intellij.application.options;

public class SmartIndentOptionsEditor extends IndentOptionsEditor {
}
