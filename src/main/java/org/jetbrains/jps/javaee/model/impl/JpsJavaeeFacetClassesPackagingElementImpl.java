/*
 * Packaging element built from a facet id string, from which it also derives a module reference
 * stored as a child of its container. The extension reference resolves afresh on every call: it
 * resolves the module, then returns the first EJB facet of that module whose name matches the last
 * part of the id.
 */
package org.jetbrains.jps.javaee.model.impl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.jps.javaee.model.JpsJavaeeFacetClassesPackagingElement;
import org.jetbrains.jps.javaee.model.ejb.JpsEjbModuleExtension;
import org.jetbrains.jps.javaee.model.ejb.impl.JpsEjbModuleExtensionImpl;
import org.jetbrains.jps.model.JpsElementChildRole;
import org.jetbrains.jps.model.JpsElementCollection;
import org.jetbrains.jps.model.JpsElementReference;
import org.jetbrains.jps.model.ex.JpsCompositeElementBase;
import org.jetbrains.jps.model.ex.JpsElementChildRoleBase;
import org.jetbrains.jps.model.module.JpsModule;
import org.jetbrains.jps.model.module.JpsModuleReference;
import org.jetbrains.jps.model.serialization.facet.JpsFacetSerializer;

public class JpsJavaeeFacetClassesPackagingElementImpl extends JpsCompositeElementBase<JpsJavaeeFacetClassesPackagingElementImpl>
  implements JpsJavaeeFacetClassesPackagingElement {
  private static final JpsElementChildRole<JpsModuleReference> MODULE_REFERENCE_ROLE = JpsElementChildRoleBase.create("module reference");
  /**
   * Package-private so the serializer in this package can write it back.
   */
  final String myFacetId;

  public JpsJavaeeFacetClassesPackagingElementImpl(@NotNull String facetId) {
    myFacetId = facetId;
    myContainer.setChild(MODULE_REFERENCE_ROLE, JpsFacetSerializer.createModuleReference(facetId));
  }

  @NotNull
  @Override
  public JpsElementReference<JpsEjbModuleExtension> getJavaeeExtensionReference() {
    return () -> {
      JpsModule module = getModuleReference().resolve();
      // When the module does not resolve or has no EJB facet collection, the reference yields
      // null.
      JpsElementCollection<JpsEjbModuleExtension> facets = module != null ? module.getContainer().getChild(JpsEjbModuleExtensionImpl.COLLECTION_ROLE) : null;
      if (facets != null) {
        for (JpsEjbModuleExtension facet : facets.getElements()) {
          // Only the part after the last '/' is compared, e.g. "app/ejb" matches a facet named
          // "ejb"; an id without '/' is compared whole, because lastIndexOf gives -1.
          if (myFacetId.substring(myFacetId.lastIndexOf('/') + 1).equals(facet.getName())) return facet;
        }
      }
      return null;
    };
  }

  @NotNull
  @Override
  public JpsModuleReference getModuleReference() {
    return myContainer.getChild(MODULE_REFERENCE_ROLE);
  }

  @NotNull
  @Override
  public JpsJavaeeFacetClassesPackagingElementImpl createCopy() {
    // Rebuilt from the id, so the copy gets its own module reference.
    return new JpsJavaeeFacetClassesPackagingElementImpl(myFacetId);
  }
}
