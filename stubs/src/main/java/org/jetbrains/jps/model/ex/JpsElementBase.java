// Stand-in for the build process's base of model elements.
package org.jetbrains.jps.model.ex;

import org.jetbrains.jps.model.JpsElement;

public abstract class JpsElementBase<Self extends JpsElementBase<Self>> implements JpsElement {
  private JpsElementBase<?> myParent;

  public JpsElementBase<?> getParent() {
    return myParent;
  }

  public void setParent(JpsElementBase<?> parent) {
    myParent = parent;
  }

  public abstract Self createCopy();
}
