// Stand-in for the build process's role under which an element holds a child.
package org.jetbrains.jps.model;

public interface JpsElementChildRole<T extends JpsElement> {
}
