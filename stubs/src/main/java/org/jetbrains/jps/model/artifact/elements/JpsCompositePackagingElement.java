// Stand-in for the build process's layout element that holds other layout elements.
package org.jetbrains.jps.model.artifact.elements;

import java.util.List;

import org.jetbrains.jps.model.ex.JpsCompositeElementBase;
import org.jetbrains.jps.model.ex.JpsElementChildRoleBase;
import org.jetbrains.jps.model.ex.JpsElementCollectionRole;

public abstract class JpsCompositePackagingElement<Self extends JpsCompositePackagingElement<Self>> extends JpsCompositeElementBase<Self>
  implements JpsPackagingElement {
  private static final JpsElementCollectionRole<JpsPackagingElement> CHILDREN_ROLE =
    JpsElementCollectionRole.create(JpsElementChildRoleBase.<JpsPackagingElement>create("child"));

  protected JpsCompositePackagingElement() {
    myContainer.setChild(CHILDREN_ROLE);
  }

  protected JpsCompositePackagingElement(Self original) {
    super(original);
  }

  public List<JpsPackagingElement> getChildren() {
    return myContainer.getChild(CHILDREN_ROLE).getElements();
  }

  public <E extends JpsPackagingElement> E addChild(E child) {
    return myContainer.getChild(CHILDREN_ROLE).addChild(child);
  }
}
