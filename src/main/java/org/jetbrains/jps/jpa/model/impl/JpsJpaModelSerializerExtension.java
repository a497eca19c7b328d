/*
 * Plugs JPA support into JPS project model serialization by supplying one facet configuration
 * serializer and one packaging element serializer. The packaging serializer stores a descriptors
 * element as a tag whose "facet" attribute holds a facet id: save writes it from the element's
 * module reference, and load turns it back into a reference.
 */
package org.jetbrains.jps.jpa.model.impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jdom.Element;
import org.jetbrains.jps.model.serialization.JpsModelSerializerExtension;
import org.jetbrains.jps.model.serialization.artifact.JpsPackagingElementSerializer;
import org.jetbrains.jps.model.serialization.facet.JpsFacetConfigurationSerializer;
import org.jetbrains.jps.model.serialization.facet.JpsFacetSerializer;

public class JpsJpaModelSerializerExtension extends JpsModelSerializerExtension {
  @Override
  public List<? extends JpsFacetConfigurationSerializer<?>> getFacetConfigurationSerializers() {
    return Collections.singletonList(new JpsJpaModuleExtensionSerializer());
  }

  @Override
  public List<? extends JpsPackagingElementSerializer<?>> getPackagingElementSerializers() {
    return Arrays.asList(new JpsJpaDescriptorsPackagingElementSerializer());
  }

  private static class JpsJpaDescriptorsPackagingElementSerializer extends JpsPackagingElementSerializer<JpsJpaDescriptorsPackagingElementImpl> {
    private JpsJpaDescriptorsPackagingElementSerializer() {
      // Passes the tag type id and the implementation class to the base serializer.
      super("jpa-descriptors", JpsJpaDescriptorsPackagingElementImpl.class);
    }

    @Override
    public JpsJpaDescriptorsPackagingElementImpl load(Element element) {
      // JDOM returns null when the attribute is absent; the value goes unchecked into
      // createModuleReference.
      String facetId = element.getAttributeValue("facet");
      return new JpsJpaDescriptorsPackagingElementImpl(JpsFacetSerializer.createModuleReference(facetId));
    }

    @Override
    public void save(JpsJpaDescriptorsPackagingElementImpl element, Element tag) {
      // Builds the facet id from the module reference, with "jpa" as facet type and "JPA" as name;
      // load reads this attribute back.
      tag.setAttribute("facet", JpsFacetSerializer.getFacetId(element.getModuleReference(), "jpa", "JPA"));
    }
  }
}
