// Stand-in for the build process's container of an element's children by role.
package org.jetbrains.jps.model.ex;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.jps.model.JpsElement;
import org.jetbrains.jps.model.JpsElementChildRole;
import org.jetbrains.jps.model.JpsElementCreator;

public class JpsElementContainer {
  private final Map<JpsElementChildRole<?>, JpsElement> myChildren = new LinkedHashMap<>();
  private final JpsElementBase<?> myParent;

  JpsElementContainer(JpsElementBase<?> parent) {
    myParent = parent;
  }

  @SuppressWarnings("unchecked")
  JpsElementContainer(JpsElementContainer original, JpsElementBase<?> parent) {
    myParent = parent;
    original.myChildren.forEach((role, child) -> setChild((JpsElementChildRole<JpsElement>)role, ((JpsElementBase<?>)child).createCopy()));
  }

  @SuppressWarnings("unchecked")
  public <T extends JpsElement> T getChild(JpsElementChildRole<T> role) {
    return (T)myChildren.get(role);
  }

  public <T extends JpsElement> T setChild(JpsElementChildRole<T> role, T child) {
    ((JpsElementBase<?>)child).setParent(myParent);
    // No change event is sent here, unlike the build process's container, which tells its event
    // dispatcher when a child is added.
    myChildren.put(role, child);
    return child;
  }

  public <T extends JpsElement, K extends JpsElementChildRole<T> & JpsElementCreator<T>> T setChild(K role) {
    return setChild(role, role.create());
  }

  public <T extends JpsElement, K extends JpsElementChildRole<T> & JpsElementCreator<T>> T getOrSetChild(K role) {
    T child = getChild(role);
    return child != null ? child : setChild(role);
  }
}
