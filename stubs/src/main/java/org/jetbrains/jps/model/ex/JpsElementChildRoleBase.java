// Stand-in for the build process's named child role.
package org.jetbrains.jps.model.ex;

import org.jetbrains.jps.model.JpsElement;
import org.jetbrains.jps.model.JpsElementChildRole;

public class JpsElementChildRoleBase<T extends JpsElement> implements JpsElementChildRole<T> {
  private final String myDebugName;

  protected JpsElementChildRoleBase(String debugName) {
    myDebugName = debugName;
  }

  public static <T extends JpsElement> JpsElementChildRoleBase<T> create(String debugName) {
    return new JpsElementChildRoleBase<T>(debugName);
  }

  @Override
  public String toString() {
    return myDebugName;
  }
}
