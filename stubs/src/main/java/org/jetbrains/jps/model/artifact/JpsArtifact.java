// Stand-in for the build process's artifact: a type and a root element.
package org.jetbrains.jps.model.artifact;

import org.jetbrains.jps.model.artifact.elements.JpsCompositePackagingElement;
import org.jetbrains.jps.model.ex.JpsElementBase;

public class JpsArtifact extends JpsElementBase<JpsArtifact> {
  private final JpsArtifactType<?> myArtifactType;
  private final JpsCompositePackagingElement<?> myRootElement;

  public JpsArtifact(JpsArtifactType<?> artifactType, JpsCompositePackagingElement<?> rootElement) {
    myArtifactType = artifactType;
    myRootElement = rootElement;
    rootElement.setParent(this);
  }

  public JpsArtifactType<?> getArtifactType() {
    return myArtifactType;
  }

  public JpsCompositePackagingElement<?> getRootElement() {
    return myRootElement;
  }

  public JpsArtifact createCopy() {
    return new JpsArtifact(myArtifactType, myRootElement.createCopy());
  }
}
