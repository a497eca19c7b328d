// Stand-in for the IDE's CSS support.
package com.intellij.psi.css.impl.util.completion;

public class LengthUserLookup {
  public static final String[] LENGTH_SUFFIXES = {"px", "em", "ex", "rem", "ch", "vw", "vh", "vmin", "vmax", "cm", "mm", "in", "pt", "pc", "%"};
}
