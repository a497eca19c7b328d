// Stand-in for the build process's model element.
package org.jetbrains.jps.model;

public interface JpsElement {
}
