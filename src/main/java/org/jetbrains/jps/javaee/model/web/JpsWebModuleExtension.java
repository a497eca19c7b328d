/*
 * Adds a list of source root URLs to a Java EE facet extension.
 */
package org.jetbrains.jps.javaee.model.web;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.jps.javaee.model.JpsJavaeeModuleExtension;
import org.jetbrains.jps.model.JpsUrlList;

public interface JpsWebModuleExtension extends JpsJavaeeModuleExtension {
  @NotNull
  JpsUrlList getSourceRootsList();
}
