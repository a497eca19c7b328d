// Stand-in for the IDE platform's word scanner; the project only passes it along.
package com.intellij.lang.cacheBuilder;

public interface WordsScanner {
}
