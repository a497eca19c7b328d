// Stand-in for the IDE platform's formatter alignment.
package com.intellij.formatting;

public class Alignment {
}
