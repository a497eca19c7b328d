// Stand-in for the build process's role that creates its child.
package org.jetbrains.jps.model;

public interface JpsElementCreator<T> {
  T create();
}
