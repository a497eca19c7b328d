package org.jetbrains.jps.javaee;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ServiceLoader;

import org.jdom.Element;
import org.jdom.output.XMLOutputter;
import org.jetbrains.jps.javaee.model.JpsJavaeeModuleExtension;
import org.jetbrains.jps.javaee.model.ejb.JpsEjbModuleExtension;
import org.jetbrains.jps.jpa.model.impl.JpsJpaDescriptorsPackagingElementImpl;
import org.jetbrains.jps.model.JpsProject;
import org.jetbrains.jps.model.artifact.elements.JpsPackagingElement;
import org.jetbrains.jps.model.ex.JpsElementBase;
import org.jetbrains.jps.model.module.JpsModule;
import org.jetbrains.jps.model.serialization.JpsModelSerializerExtension;
import org.jetbrains.jps.model.serialization.artifact.JpsPackagingElementSerializer;
import org.jetbrains.jps.model.serialization.facet.JpsFacetConfigurationSerializer;
import org.junit.Test;

import static org.junit.Assert.*;

public class JavaeeSerializersTest {
  static JpsFacetConfigurationSerializer<?> facetSerializer(String type) {
    for (JpsModelSerializerExtension extension : ServiceLoader.load(JpsModelSerializerExtension.class)) {
      for (JpsFacetConfigurationSerializer<?> serializer : extension.getFacetConfigurationSerializers()) {
        if (serializer.getFacetTypeId().equals(type)) return serializer;
      }
    }
    throw new AssertionError(type);
  }

  @SuppressWarnings("unchecked")
  static <E extends JpsPackagingElement> JpsPackagingElementSerializer<E> elementSerializer(String typeId) {
    for (JpsModelSerializerExtension extension : ServiceLoader.load(JpsModelSerializerExtension.class)) {
      for (JpsPackagingElementSerializer<?> serializer : extension.getPackagingElementSerializers()) {
        if (serializer.getTypeId().equals(typeId)) return (JpsPackagingElementSerializer<E>)serializer;
      }
    }
    throw new AssertionError(typeId);
  }

  static Element facet(String type, String name, Element... configuration) {
    return new Element("facet").setAttribute("type", type).setAttribute("name", name)
      .addContent(new Element("configuration").setContent(Arrays.asList(configuration)));
  }

  static Element descriptor(String name) {
    return new Element("deploymentDescriptor").setAttribute("name", name).setAttribute("url", "file://$MODULE_DIR$/" + name);
  }

  static Element roots(String... urls) {
    Element roots = new Element("ejbRoots");
    for (String url : urls) roots.addContent(new Element("root").setAttribute("url", url));
    return roots;
  }

  private static String text(Element element) {
    return new XMLOutputter().outputString(element);
  }

  @Test
  public void applicationFacetLoadsCopiesAndSavesConfigFiles() {
    JpsModule module = new JpsProject().addModule(new JpsModule("app"));
    Element tag = facet("javaeeApplication", "App", descriptor("application.xml"), descriptor("weblogic-application.xml"));
    JpsFacetConfigurationSerializer<?> serializer = facetSerializer("javaeeApplication");
    JpsJavaeeModuleExtension extension = (JpsJavaeeModuleExtension)serializer.loadFacet(tag, module);
    assertSame(module, extension.getModule());
    assertEquals(Arrays.asList("application.xml", "weblogic-application.xml"), new ArrayList<String>(extension.getConfigFiles().keySet()));
    JpsJavaeeModuleExtension copy = (JpsJavaeeModuleExtension)((JpsElementBase<?>)extension).createCopy();
    assertEquals(extension.getConfigFiles(), copy.getConfigFiles());
    assertEquals(text(tag), text(serializer.saveFacet(copy, "App", module)));
  }

  @Test
  public void ejbFacetKeepsRootsAfterConfigFiles() {
    JpsModule module = new JpsProject().addModule(new JpsModule("ejb"));
    Element tag = facet("ejb", "EJB", descriptor("ejb-jar.xml"), roots("file:///a", "file:///b"));
    JpsFacetConfigurationSerializer<?> serializer = facetSerializer("ejb");
    JpsEjbModuleExtension extension = (JpsEjbModuleExtension)serializer.loadFacet(tag, module);
    assertEquals(Arrays.asList("file:///a", "file:///b"), extension.getSourceRootsList().getUrls());
    JpsEjbModuleExtension copy = (JpsEjbModuleExtension)((JpsElementBase<?>)extension).createCopy();
    assertEquals(extension.getSourceRootsList().getUrls(), copy.getSourceRootsList().getUrls());
    assertEquals(text(tag), text(serializer.saveFacet(copy, "EJB", module)));

    Element noRoots = facet("ejb", "Bare", descriptor("ejb-jar.xml"));
    JpsEjbModuleExtension bare = (JpsEjbModuleExtension)serializer.loadFacet(noRoots, module);
    assertTrue(bare.getSourceRootsList().getUrls().isEmpty());
    assertEquals(text(facet("ejb", "Bare", descriptor("ejb-jar.xml"), roots())), text(serializer.saveFacet(bare, "Bare", module)));
  }

  @Test
  public void jpaFacetAndDescriptorsElement() {
    JpsModule module = new JpsProject().addModule(new JpsModule("orm"));
    Element tag = facet("jpa", "JPA", descriptor("persistence.xml"));
    JpsFacetConfigurationSerializer<?> serializer = facetSerializer("jpa");
    JpsJavaeeModuleExtension extension = (JpsJavaeeModuleExtension)serializer.loadFacet(tag, module);
    assertEquals(text(tag), text(serializer.saveFacet(extension, "JPA", module)));

    JpsPackagingElementSerializer<JpsJpaDescriptorsPackagingElementImpl> elements = elementSerializer("jpa-descriptors");
    JpsJpaDescriptorsPackagingElementImpl element = elements.load(new Element("element").setAttribute("facet", "orm/jpa/JPA"));
    assertEquals("orm", element.getModuleReference().getModuleName());
    Element saved = new Element("element");
    elements.save(element, saved);
    assertEquals("orm/jpa/JPA", saved.getAttributeValue("facet"));
  }
}
