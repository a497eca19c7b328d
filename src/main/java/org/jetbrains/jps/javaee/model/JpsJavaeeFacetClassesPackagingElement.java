/*
 * Declares a packaging element that points to a Java EE facet extension and to its module through
 * references rather than direct objects.
 */
package org.jetbrains.jps.javaee.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.jps.model.JpsElementReference;
import org.jetbrains.jps.model.artifact.elements.JpsPackagingElement;
import org.jetbrains.jps.model.module.JpsModuleReference;

public interface JpsJavaeeFacetClassesPackagingElement extends JpsPackagingElement {
  @NotNull
  JpsElementReference<? extends JpsJavaeeModuleExtension> getJavaeeExtensionReference();

  @NotNull
  JpsModuleReference getModuleReference();
}
