// Stand-in for the build process's serializer of one facet type's configuration.
package org.jetbrains.jps.model.serialization.facet;

import org.jdom.Element;
import org.jetbrains.jps.model.JpsElement;
import org.jetbrains.jps.model.JpsElementChildRole;
import org.jetbrains.jps.model.module.JpsModule;

public abstract class JpsFacetConfigurationSerializer<E extends JpsElement> {
  private final JpsElementChildRole<E> myRole;
  private final String myFacetTypeId;

  protected JpsFacetConfigurationSerializer(JpsElementChildRole<E> role, String facetTypeId) {
    myRole = role;
    myFacetTypeId = facetTypeId;
  }

  public String getFacetTypeId() {
    return myFacetTypeId;
  }

  public E loadFacet(Element facetTag, JpsModule module) {
    E extension = loadExtension(facetTag.getChild("configuration"), facetTag.getAttributeValue("name"), module, module);
    addExtension(module, extension);
    return extension;
  }

  protected void addExtension(JpsModule module, E extension) {
    module.getContainer().setChild(myRole, extension);
  }

  @SuppressWarnings("unchecked")
  public Element saveFacet(JpsElement extension, String name, JpsModule module) {
    Element configuration = new Element("configuration");
    saveExtension((E)extension, configuration, module);
    return new Element("facet").setAttribute("type", myFacetTypeId).setAttribute("name", name).addContent(configuration);
  }

  public abstract E loadExtension(Element facetConfigurationElement, String name, JpsElement parent, JpsModule module);

  protected abstract void saveExtension(E extension, Element facetConfigurationTag, JpsModule module);
}
