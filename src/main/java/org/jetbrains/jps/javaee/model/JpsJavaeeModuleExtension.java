/*
 * Describes a Java EE facet extension: its name, a map of its config files, and its module, which
 * may be null.
 */
package org.jetbrains.jps.javaee.model;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.jps.model.JpsElement;
import org.jetbrains.jps.model.module.JpsModule;

public interface JpsJavaeeModuleExtension extends JpsElement {
  @NotNull
  String getName();

  @NotNull
  Map<String, String> getConfigFiles();

  @Nullable
  JpsModule getModule();
}
