package org.jetbrains.jps.javaee.model;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.jps.model.JpsElement;
import org.jetbrains.jps.model.module.JpsModule;

public interface JpsJavaeeModuleExtension extends JpsElement {
  @NotNull
  String getName();

  /**
   * Java EE config files (deployment descriptors and the like) by name, with their urls.
   */
  @NotNull
  Map<String, String> getConfigFiles();

  @Nullable
  JpsModule getModule();
}
