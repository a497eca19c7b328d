package examples;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;

import org.jdom.Element;
import org.jdom.filter.ElementFilter;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.jetbrains.jps.javaee.model.JpsJavaeeModuleExtension;
import org.jetbrains.jps.javaee.model.ejb.JpsEjbModuleExtension;
import org.jetbrains.jps.model.JpsElement;
import org.jetbrains.jps.model.JpsProject;
import org.jetbrains.jps.model.module.JpsModule;
import org.jetbrains.jps.model.serialization.JpsModelSerializerExtension;
import org.jetbrains.jps.model.serialization.facet.JpsFacetConfigurationSerializer;

/**
 * Does the build process's part for a module file: loads each facet through the serializers that
 * the META-INF/services extensions offer, prints it, and prints the facets saved back to XML.
 */
public class BuildModelExample {
  public static void main(String[] args) throws Exception {
    File moduleFile = new File(args[0]);
    Map<String, JpsFacetConfigurationSerializer<?>> serializers = new HashMap<String, JpsFacetConfigurationSerializer<?>>();
    for (JpsModelSerializerExtension extension : ServiceLoader.load(JpsModelSerializerExtension.class)) {
      for (JpsFacetConfigurationSerializer<?> serializer : extension.getFacetConfigurationSerializers()) {
        serializers.put(serializer.getFacetTypeId(), serializer);
      }
    }
    JpsModule module = new JpsProject().addModule(new JpsModule(moduleFile.getName().replaceFirst("\\.iml$", "")));
    List<Element> facetTags = new ArrayList<Element>();
    for (Iterator<?> it = new SAXBuilder().build(moduleFile).getRootElement().getDescendants(new ElementFilter("facet")); it.hasNext(); ) {
      facetTags.add((Element)it.next());
    }

    XMLOutputter outputter = new XMLOutputter(Format.getPrettyFormat());
    List<Element> saved = new ArrayList<Element>();
    for (Element facetTag : facetTags) {
      String type = facetTag.getAttributeValue("type");
      String name = facetTag.getAttributeValue("name");
      JpsFacetConfigurationSerializer<?> serializer = serializers.get(type);
      if (serializer == null) {
        System.out.println("No serializer for facet type " + type);
        continue;
      }
      JpsElement extension = serializer.loadFacet(facetTag, module);
      System.out.println("Loaded facet '" + name + "' (" + type + ") as " + extension.getClass().getSimpleName());
      if (extension instanceof JpsJavaeeModuleExtension) {
        JpsJavaeeModuleExtension javaeeExtension = (JpsJavaeeModuleExtension)extension;
        System.out.println("  module: " + javaeeExtension.getModule().getName());
        System.out.println("  config files: " + javaeeExtension.getConfigFiles());
      }
      if (extension instanceof JpsEjbModuleExtension) {
        System.out.println("  EJB roots: " + ((JpsEjbModuleExtension)extension).getSourceRootsList().getUrls());
      }
      saved.add(serializer.saveFacet(extension, name, module));
    }
    System.out.println("Saved back:");
    for (Element facet : saved) {
      System.out.println(outputter.outputString(facet));
    }
  }
}
