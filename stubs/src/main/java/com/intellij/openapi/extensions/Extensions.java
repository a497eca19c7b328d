// Stand-in for the IDE platform's extension registry, read from every META-INF/plugin.xml.
package com.intellij.openapi.extensions;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.jdom.Element;
import org.jdom.input.SAXBuilder;

public class Extensions {
  private static Map<String, List<Element>> ourExtensions;
  private static final Map<String, Class<?>> ourInterfaces = new HashMap<>();
  private static final Map<Element, Object> ourInstances = new IdentityHashMap<>();
  private static final ClassLoader ourLoader = Extensions.class.getClassLoader();

  public static synchronized List<Element> getExtensionElements(String extensionPointName) {
    if (ourExtensions == null) {
      ourExtensions = new HashMap<>();
      try {
        // Only plugin.xml files that this class loader finds are read, and they are taken as they
        // are, without following the includes and optional dependency files that the platform
        // merges in.
        for (URL url : Collections.list(ourLoader.getResources("META-INF/plugin.xml"))) {
          Element root = new SAXBuilder().build(url).getRootElement();
          for (Object points : root.getChildren("extensionPoints")) {
            for (Object point : ((Element)points).getChildren("extensionPoint")) {
              // Only extension points declared with qualifiedName are registered here. Points
              // declared by name, which the platform prefixes with the plugin id, are skipped, so
              // their extension arrays are typed Object.
              ourInterfaces.put(((Element)point).getAttributeValue("qualifiedName"),
                                Class.forName(((Element)point).getAttributeValue("interface"), false, ourLoader));
            }
          }
          for (Object extensions : root.getChildren("extensions")) {
            String ns = ((Element)extensions).getAttributeValue("defaultExtensionNs");
            for (Object o : ((Element)extensions).getChildren()) {
              ourExtensions.computeIfAbsent(ns + "." + ((Element)o).getName(), k -> new ArrayList<>()).add((Element)o);
            }
          }
        }
      }
      catch (Exception e) {
        throw new IllegalStateException("Cannot read plugin.xml", e);
      }
    }
    return ourExtensions.getOrDefault(extensionPointName, Collections.emptyList());
  }

  public static synchronized Object getInstance(Element extension) {
    return ourInstances.computeIfAbsent(extension, e -> {
      String className = e.getAttributeValue("implementationClass");
      if (className == null) className = e.getAttributeValue("implementation");
      try {
        Class<?> aClass = Class.forName(className, true, ourLoader);
        String fieldName = e.getAttributeValue("fieldName");
        if (fieldName != null) return aClass.getField(fieldName).get(null);
        Constructor<?> constructor = aClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
      }
      catch (ReflectiveOperationException ex) {
        throw new IllegalStateException("Cannot create extension " + className, ex);
      }
    });
  }

  public static Object[] getExtensions(String extensionPointName) {
    List<Element> elements = getExtensionElements(extensionPointName);
    Object[] result = (Object[])Array.newInstance(ourInterfaces.getOrDefault(extensionPointName, Object.class), elements.size());
    for (int i = 0; i < result.length; i++) result[i] = getInstance(elements.get(i));
    return result;
  }

  @SuppressWarnings("unchecked")
  public static <T> T[] getExtensions(ExtensionPointName<T> extensionPointName) {
    return (T[])getExtensions(extensionPointName.getName());
  }
}
