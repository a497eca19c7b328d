// Stand-in for the build process's layout element that holds other layout elements.
package org.jetbrains.jps.model.artifact.elements;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.jps.model.ex.JpsElementBase;

public abstract class JpsCompositePackagingElement<Self extends JpsCompositePackagingElement<Self>> extends JpsElementBase<Self>
  implements JpsPackagingElement {
  private final List<JpsPackagingElement> myChildren = new ArrayList<>();

  protected JpsCompositePackagingElement() {
  }

  protected JpsCompositePackagingElement(Self original) {
    original.getChildren().forEach(child -> addChild((JpsPackagingElement)((JpsElementBase<?>)child).createCopy()));
  }

  public List<JpsPackagingElement> getChildren() {
    return myChildren;
  }

  public <E extends JpsPackagingElement> E addChild(E child) {
    ((JpsElementBase<?>)child).setParent(this);
    myChildren.add(child);
    return child;
  }
}
