// Stand-in for the IDE platform's extension point name.
package com.intellij.openapi.extensions;

import org.jetbrains.annotations.NotNull;

public class ExtensionPointName<T> {
  private final String myName;

  private ExtensionPointName(@NotNull String name) {
    myName = name;
  }

  @NotNull
  public static <T> ExtensionPointName<T> create(@NotNull String name) {
    return new ExtensionPointName<>(name);
  }

  @NotNull
  public String getName() {
    return myName;
  }
}
