// Stand-in for the IDE platform's highlight severity.
package com.intellij.lang.annotation;

/**
 * This stub has just two levels, whereas the platform also defines warning levels, each ranked by
 * a number.
 */
public class HighlightSeverity {
  public static final HighlightSeverity INFORMATION = new HighlightSeverity("INFORMATION");
  public static final HighlightSeverity ERROR = new HighlightSeverity("ERROR");

  private final String myName;

  private HighlightSeverity(String name) {
    myName = name;
  }

  public String getName() {
    return myName;
  }
}
