// Stand-in for the build process's element of an artifact's layout.
package org.jetbrains.jps.model.artifact.elements;

import org.jetbrains.jps.model.JpsElement;

public interface JpsPackagingElement extends JpsElement {
}
