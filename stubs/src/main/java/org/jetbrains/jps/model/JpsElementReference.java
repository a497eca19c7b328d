// Stand-in for the build process's reference to an element of the model.
package org.jetbrains.jps.model;

public interface JpsElementReference<T extends JpsElement> {
  T resolve();
}
