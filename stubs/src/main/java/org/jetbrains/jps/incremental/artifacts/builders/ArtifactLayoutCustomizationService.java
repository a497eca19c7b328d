// Stand-in for the build process's extension point that changes an artifact's layout.
package org.jetbrains.jps.incremental.artifacts.builders;

import java.util.Collection;
import java.util.List;

import org.jetbrains.jps.model.artifact.JpsArtifact;
import org.jetbrains.jps.model.artifact.elements.JpsPackagingElement;

public abstract class ArtifactLayoutCustomizationService {
  public abstract List<JpsPackagingElement> getCustomizedLayout(JpsArtifact artifact, Collection<JpsArtifact> parentArtifacts);
}
