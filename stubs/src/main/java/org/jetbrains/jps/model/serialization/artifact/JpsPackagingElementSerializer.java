// Stand-in for the build process's serializer of one kind of layout element.
package org.jetbrains.jps.model.serialization.artifact;

import org.jdom.Element;
import org.jetbrains.jps.model.artifact.elements.JpsPackagingElement;

public abstract class JpsPackagingElementSerializer<E extends JpsPackagingElement> {
  private final String myTypeId;

  protected JpsPackagingElementSerializer(String typeId, Class<? extends E> elementClass) {
    myTypeId = typeId;
  }

  public String getTypeId() {
    return myTypeId;
  }

  public abstract E load(Element element);

  public abstract void save(E element, Element tag);
}
