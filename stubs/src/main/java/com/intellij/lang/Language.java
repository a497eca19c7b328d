// Stand-in for the IDE platform's language registry.
package com.intellij.lang;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Language {
  private static final Map<Class<? extends Language>, Language> ourInstances = new ConcurrentHashMap<>();

  private final String myID;

  protected Language(@NotNull String id) {
    myID = id;
    ourInstances.put(getClass(), this);
  }

  @Nullable
  public static <T extends Language> T findInstance(@NotNull Class<T> klass) {
    try {
      Class.forName(klass.getName(), true, klass.getClassLoader());
    }
    catch (ClassNotFoundException e) {
      return null;
    }
    return klass.cast(ourInstances.get(klass));
  }

  @NotNull
  public String getID() {
    return myID;
  }

  @NotNull
  public String getDisplayName() {
    return myID;
  }
}
