// Stand-in for the build process's artifact: a type and a root element.
package org.jetbrains.jps.model.artifact;

import org.jetbrains.jps.model.JpsElementChildRole;
import org.jetbrains.jps.model.artifact.elements.JpsCompositePackagingElement;
import org.jetbrains.jps.model.ex.JpsCompositeElementBase;
import org.jetbrains.jps.model.ex.JpsElementChildRoleBase;

public class JpsArtifact extends JpsCompositeElementBase<JpsArtifact> {
  private static final JpsElementChildRole<JpsCompositePackagingElement<?>> ROOT_ELEMENT_ROLE = JpsElementChildRoleBase.create("root element");
  private final JpsArtifactType<?> myArtifactType;

  public JpsArtifact(JpsArtifactType<?> artifactType, JpsCompositePackagingElement<?> rootElement) {
    myArtifactType = artifactType;
    myContainer.setChild(ROOT_ELEMENT_ROLE, rootElement);
  }

  private JpsArtifact(JpsArtifact original) {
    super(original);
    myArtifactType = original.myArtifactType;
  }

  public JpsArtifactType<?> getArtifactType() {
    return myArtifactType;
  }

  public JpsCompositePackagingElement<?> getRootElement() {
    return myContainer.getChild(ROOT_ELEMENT_ROLE);
  }

  @Override
  public JpsArtifact createCopy() {
    return new JpsArtifact(this);
  }
}
