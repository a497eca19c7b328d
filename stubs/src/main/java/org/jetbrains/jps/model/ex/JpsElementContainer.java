// Stand-in for the build process's container of an element's children by role.
package org.jetbrains.jps.model.ex;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.jps.model.JpsElement;
import org.jetbrains.jps.model.JpsElementChildRole;
import org.jetbrains.jps.model.JpsElementCreator;

public class JpsElementContainer {
  private final Map<JpsElementChildRole<?>, JpsElement> myChildren = new LinkedHashMap<JpsElementChildRole<?>, JpsElement>();
  private final JpsElementBase<?> myParent;

  public JpsElementContainer(JpsElementBase<?> parent) {
    myParent = parent;
  }

  public JpsElementContainer(JpsElementContainer original, JpsElementBase<?> parent) {
    this(parent);
    for (Map.Entry<JpsElementChildRole<?>, JpsElement> entry : original.myChildren.entrySet()) {
      JpsElementBase<?> copy = ((JpsElementBase<?>)entry.getValue()).createCopy();
      copy.setParent(parent);
      myChildren.put(entry.getKey(), copy);
    }
  }

  @SuppressWarnings("unchecked")
  public <T extends JpsElement> T getChild(JpsElementChildRole<T> role) {
    return (T)myChildren.get(role);
  }

  public <T extends JpsElement> T setChild(JpsElementChildRole<T> role, T child) {
    ((JpsElementBase<?>)child).setParent(myParent);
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
