// Stand-in for the build process's artifact type.
package org.jetbrains.jps.model.artifact;

import org.jetbrains.jps.model.JpsElement;

public abstract class JpsArtifactType<P extends JpsElement> {
}
