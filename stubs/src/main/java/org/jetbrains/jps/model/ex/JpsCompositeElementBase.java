// Stand-in for the build process's base of elements that hold children by role.
package org.jetbrains.jps.model.ex;

public abstract class JpsCompositeElementBase<Self extends JpsCompositeElementBase<Self>> extends JpsElementBase<Self> {
  protected final JpsElementContainer myContainer;

  protected JpsCompositeElementBase() {
    myContainer = new JpsElementContainer(this);
  }

  protected JpsCompositeElementBase(JpsCompositeElementBase<Self> original) {
    myContainer = new JpsElementContainer(original.myContainer, this);
  }

  public JpsElementContainer getContainer() {
    return myContainer;
  }
}
