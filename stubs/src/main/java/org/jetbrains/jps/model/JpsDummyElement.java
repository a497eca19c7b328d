// Stand-in for the build process's element that carries no state.
package org.jetbrains.jps.model;

public interface JpsDummyElement extends JpsElement {
}
