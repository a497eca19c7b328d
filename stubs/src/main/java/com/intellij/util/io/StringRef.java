// Stand-in for the IDE platform's stored string reference.
package com.intellij.util.io;

import org.jetbrains.annotations.Nullable;

public class StringRef {
  private final String myString;

  private StringRef(String string) {
    myString = string;
  }

  @Nullable
  public static StringRef fromString(@Nullable String string) {
    return string == null ? null : new StringRef(string);
  }

  @Nullable
  public static String toString(@Nullable StringRef ref) {
    return ref == null ? null : ref.myString;
  }

  @Override
  public String toString() {
    return myString;
  }
}
