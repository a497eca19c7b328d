// Stand-in for the build process's base of child roles.
package org.jetbrains.jps.model.ex;

import org.jetbrains.jps.model.JpsElement;
import org.jetbrains.jps.model.JpsElementChildRole;

public class JpsElementChildRoleBase<T extends JpsElement> implements JpsElementChildRole<T> {
  protected JpsElementChildRoleBase(String debugName) {
  }

  public static <T extends JpsElement> JpsElementChildRoleBase<T> create(String debugName) {
    return new JpsElementChildRoleBase<>(debugName);
  }
}
