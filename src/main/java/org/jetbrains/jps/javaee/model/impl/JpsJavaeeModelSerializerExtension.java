/*
 * Supplies the Java EE serializers: facet configuration serializers for application and EJB
 * extensions, and one packaging element serializer.
 */
package org.jetbrains.jps.javaee.model.impl;

import java.util.List;

import org.jdom.Element;
import org.jetbrains.jps.javaee.model.app.impl.JpsJavaeeAppModuleExtensionSerializer;
import org.jetbrains.jps.javaee.model.ejb.impl.JpsEjbModuleExtensionSerializer;
import org.jetbrains.jps.model.serialization.JpsModelSerializerExtension;
import org.jetbrains.jps.model.serialization.artifact.JpsPackagingElementSerializer;
import org.jetbrains.jps.model.serialization.facet.JpsFacetConfigurationSerializer;

public class JpsJavaeeModelSerializerExtension extends JpsModelSerializerExtension {
  @Override
  public List<? extends JpsFacetConfigurationSerializer<?>> getFacetConfigurationSerializers() {
    return List.of(new JpsJavaeeAppModuleExtensionSerializer(), new JpsEjbModuleExtensionSerializer());
  }

  @Override
  public List<? extends JpsPackagingElementSerializer<?>> getPackagingElementSerializers() {
    return List.of(new JpsJavaeeFacetClassesPackagingElementSerializer());
  }

  /**
   * Maps a "javaee-facet-classes" element to JpsJavaeeFacetClassesPackagingElementImpl and back
   * through its "facet" attribute. Only the facet id survives a round trip, because the
   * constructor rebuilds the module reference from it on load.
   */
  private static class JpsJavaeeFacetClassesPackagingElementSerializer extends JpsPackagingElementSerializer<JpsJavaeeFacetClassesPackagingElementImpl> {
    private JpsJavaeeFacetClassesPackagingElementSerializer() {
      super("javaee-facet-classes", JpsJavaeeFacetClassesPackagingElementImpl.class);
    }

    @Override
    public JpsJavaeeFacetClassesPackagingElementImpl load(Element element) {
      return new JpsJavaeeFacetClassesPackagingElementImpl(element.getAttributeValue("facet"));
    }

    @Override
    public void save(JpsJavaeeFacetClassesPackagingElementImpl element, Element tag) {
      tag.setAttribute("facet", element.myFacetId);
    }
  }
}
