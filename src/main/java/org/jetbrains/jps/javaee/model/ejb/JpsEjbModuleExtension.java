/*
 * Adds a list of EJB source root URLs to a Java EE facet extension.
 */
package org.jetbrains.jps.javaee.model.ejb;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.jps.javaee.model.JpsJavaeeModuleExtension;
import org.jetbrains.jps.model.JpsUrlList;

public interface JpsEjbModuleExtension extends JpsJavaeeModuleExtension {
  @NotNull
  JpsUrlList getSourceRootsList();
}
