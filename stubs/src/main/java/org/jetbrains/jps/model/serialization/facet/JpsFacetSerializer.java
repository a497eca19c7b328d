// Stand-in for the build process's facet ids: module name, facet type and facet name.
package org.jetbrains.jps.model.serialization.facet;

import org.jetbrains.jps.model.module.JpsModuleReference;

public class JpsFacetSerializer {
  public static JpsModuleReference createModuleReference(String facetId) {
    return new JpsModuleReference(facetId.substring(0, facetId.indexOf('/')));
  }

  public static String getFacetId(JpsModuleReference moduleReference, String facetTypeId, String facetName) {
    return moduleReference.getModuleName() + "/" + facetTypeId + "/" + facetName;
  }
}
