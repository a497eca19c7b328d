// Stand-in for the build process's role of a collection of children that share one role.
package org.jetbrains.jps.model.ex;

import org.jetbrains.jps.model.JpsElement;
import org.jetbrains.jps.model.JpsElementChildRole;
import org.jetbrains.jps.model.JpsElementCollection;
import org.jetbrains.jps.model.JpsElementCreator;

public class JpsElementCollectionRole<E extends JpsElement> extends JpsElementChildRoleBase<JpsElementCollection<E>>
  implements JpsElementCreator<JpsElementCollection<E>> {
  private final JpsElementChildRole<E> myChildRole;

  private JpsElementCollectionRole(JpsElementChildRole<E> childRole) {
    super(childRole + " collection");
    myChildRole = childRole;
  }

  public static <E extends JpsElement> JpsElementCollectionRole<E> create(JpsElementChildRole<E> childRole) {
    return new JpsElementCollectionRole<E>(childRole);
  }

  @Override
  public JpsElementCollection<E> create() {
    return new JpsElementCollection<E>();
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof JpsElementCollectionRole && myChildRole.equals(((JpsElementCollectionRole<?>)o).myChildRole);
  }

  @Override
  public int hashCode() {
    return myChildRole.hashCode();
  }
}
