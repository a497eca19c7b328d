// Stand-in for the build process's role of a collection of children that share one role.
package org.jetbrains.jps.model.ex;

import org.jetbrains.jps.model.JpsElement;
import org.jetbrains.jps.model.JpsElementChildRole;
import org.jetbrains.jps.model.JpsElementCollection;
import org.jetbrains.jps.model.JpsElementCreator;

public class JpsElementCollectionRole<E extends JpsElement> extends JpsElementChildRoleBase<JpsElementCollection<E>>
  implements JpsElementCreator<JpsElementCollection<E>> {
  private JpsElementCollectionRole() {
    super("collection");
  }

  public static <E extends JpsElement> JpsElementCollectionRole<E> create(JpsElementChildRole<E> childRole) {
    return new JpsElementCollectionRole<>();
  }

  public JpsElementCollection<E> create() {
    return new JpsElementCollection<>();
  }
}
