package org.jetbrains.jps.javaee.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.jps.model.JpsElementReference;
import org.jetbrains.jps.model.artifact.elements.JpsPackagingElement;
import org.jetbrains.jps.model.module.JpsModuleReference;

/**
 * Packs the classes of a Java EE facet's module that come from the facet's own source roots.
 */
public interface JpsJavaeeFacetClassesPackagingElement extends JpsPackagingElement {
  @NotNull
  JpsElementReference<? extends JpsJavaeeModuleExtension> getJavaeeExtensionReference();

  @NotNull
  JpsModuleReference getModuleReference();
}
