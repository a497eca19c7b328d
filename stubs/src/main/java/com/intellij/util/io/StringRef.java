// Stand-in for the IDE platform's stored string reference.
package com.intellij.util.io;

public class StringRef {
  private final String myString;

  private StringRef(String string) {
    myString = string;
  }

  public static StringRef fromString(String string) {
    return string == null ? null : new StringRef(string);
  }

  public static String toString(StringRef ref) {
    return ref == null ? null : ref.myString;
  }

  public String toString() {
    return myString;
  }
}
