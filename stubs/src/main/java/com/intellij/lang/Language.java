// Stand-in for the IDE platform's language registry.
package com.intellij.lang;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class Language {
  private static final Map<Class<? extends Language>, Language> ourInstances = new ConcurrentHashMap<>();

  private final String myID;

  protected Language(String id) {
    myID = id;
    // A second instance of the same class silently replaces the first here; the platform reports a
    // conflict.
    ourInstances.put(getClass(), this);
  }

  public static <T extends Language> T findInstance(Class<T> klass) {
    try {
      Class.forName(klass.getName(), true, klass.getClassLoader());
    }
    catch (ClassNotFoundException e) {
      return null;
    }
    return klass.cast(ourInstances.get(klass));
  }

  public String getID() {
    return myID;
  }

  public String getDisplayName() {
    return myID;
  }
}
