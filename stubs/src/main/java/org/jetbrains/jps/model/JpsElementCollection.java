// Stand-in for the build process's list of children that share one role.
package org.jetbrains.jps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.jps.model.ex.JpsElementBase;

public class JpsElementCollection<E extends JpsElement> extends JpsElementBase<JpsElementCollection<E>> {
  private final List<E> myElements = new ArrayList<>();

  public <X extends E> X addChild(X element) {
    ((JpsElementBase<?>)element).setParent(this);
    myElements.add(element);
    return element;
  }

  public List<E> getElements() {
    return Collections.unmodifiableList(myElements);
  }

  @SuppressWarnings("unchecked")
  public JpsElementCollection<E> createCopy() {
    JpsElementCollection<E> copy = new JpsElementCollection<>();
    for (E element : myElements) copy.addChild((E)((JpsElementBase<?>)element).createCopy());
    return copy;
  }
}
