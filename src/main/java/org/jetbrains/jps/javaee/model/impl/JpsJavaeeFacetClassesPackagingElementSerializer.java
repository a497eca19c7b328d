package org.jetbrains.jps.javaee.model.impl;

import org.jdom.Element;
import org.jetbrains.jps.model.serialization.artifact.JpsPackagingElementSerializer;

public class JpsJavaeeFacetClassesPackagingElementSerializer extends JpsPackagingElementSerializer<JpsJavaeeFacetClassesPackagingElementImpl> {
  public JpsJavaeeFacetClassesPackagingElementSerializer() {
    super("javaee-facet-classes", JpsJavaeeFacetClassesPackagingElementImpl.class);
  }

  @Override
  public JpsJavaeeFacetClassesPackagingElementImpl load(Element element) {
    return new JpsJavaeeFacetClassesPackagingElementImpl(element.getAttributeValue("facet"));
  }

  @Override
  public void save(JpsJavaeeFacetClassesPackagingElementImpl element, Element tag) {
    tag.setAttribute("facet", element.getFacetId());
  }
}
