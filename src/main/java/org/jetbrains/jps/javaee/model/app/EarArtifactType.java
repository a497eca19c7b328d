/*
 * Defines the exploded-EAR and packed-EAR artifact types as two separate shared constants, neither
 * carrying properties beyond a dummy element.
 */
package org.jetbrains.jps.javaee.model.app;

import org.jetbrains.jps.model.JpsDummyElement;
import org.jetbrains.jps.model.artifact.JpsArtifactType;

public class EarArtifactType extends JpsArtifactType<JpsDummyElement> {
  public static final EarArtifactType EXPLODED = new EarArtifactType();
  public static final EarArtifactType EAR = new EarArtifactType();
}
