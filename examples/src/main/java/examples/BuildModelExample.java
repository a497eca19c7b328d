/*
 * Reads the facets of the module file named by the first argument and loads each with the
 * serializer registered for its type. It prints what each facet loaded as, then at the end prints
 * every facet saved back as XML. Serializers come from every JpsModelSerializerExtension that
 * ServiceLoader finds.
 */
package examples;

import com.intellij.openapi.util.JDOMUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.ServiceLoader;

import org.jdom.Element;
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
 * Loads a module file's facets through the META-INF/services serializers and saves them back.
 */
public class BuildModelExample {
  public static void main(String[] args) throws Exception {
    Map<String, JpsFacetConfigurationSerializer<?>> serializers = new HashMap<>();
    // Keyed by facet type id; when two extensions register the same id, the one loaded later wins.
    for (JpsModelSerializerExtension extension : ServiceLoader.load(JpsModelSerializerExtension.class)) {
      for (JpsFacetConfigurationSerializer<?> serializer : extension.getFacetConfigurationSerializers()) {
        serializers.put(serializer.getFacetTypeId(), serializer);
      }
    }
    File moduleFile = new File(args[0]);
    // The module is named after the file without ".iml", e.g. "app.iml" becomes "app".
    JpsModule module = new JpsProject().addModule(new JpsModule(moduleFile.getName().replace(".iml", "")));
    // Facets are read only from the first "component" child of the root.
    Element facetManager = new SAXBuilder().build(moduleFile).getRootElement().getChild("component");
    StringBuilder saved = new StringBuilder("Saved back:");
    for (Element facetTag : JDOMUtil.getChildren(facetManager, "facet")) {
      String type = facetTag.getAttributeValue("type");
      String name = facetTag.getAttributeValue("name");
      JpsFacetConfigurationSerializer<?> serializer = serializers.get(type);
      JpsElement extension = serializer.loadFacet(facetTag, module);
      System.out.println("Loaded facet '" + name + "' (" + type + ") as " + extension.getClass().getSimpleName());
      // The casts need every serializer used here to produce a Java EE extension. For extensions
      // built on JpsJavaeeModuleExtensionBase, getModule walks up the parents, so it shows the
      // module the extension was attached to.
      System.out.println("  module: " + ((JpsJavaeeModuleExtension)extension).getModule().getName());
      System.out.println("  config files: " + ((JpsJavaeeModuleExtension)extension).getConfigFiles());
      if (extension instanceof JpsEjbModuleExtension) {
        System.out.println("  EJB roots: " + ((JpsEjbModuleExtension)extension).getSourceRootsList().getUrls());
      }
      // The saved XML is collected and printed only after all load reports.
      saved.append("\n").append(new XMLOutputter(Format.getPrettyFormat()).outputString(serializer.saveFacet(extension, name, module)));
    }
    System.out.println(saved);
  }
}
