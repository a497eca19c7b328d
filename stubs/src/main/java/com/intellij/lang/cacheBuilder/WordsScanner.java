// Stand-in for the IDE platform's word scanner for the usages index; the project only passes it along.
package com.intellij.lang.cacheBuilder;

public interface WordsScanner {
}
