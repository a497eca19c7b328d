// Stand-in for the build process's Java settings of modules.
package org.jetbrains.jps.model.java;

import java.io.File;

import org.jetbrains.jps.model.module.JpsModule;

public class JpsJavaExtensionService {
  private static final JpsJavaExtensionService INSTANCE = new JpsJavaExtensionService();

  public static JpsJavaExtensionService getInstance() {
    return INSTANCE;
  }

  public File getOutputDirectory(JpsModule module, boolean forTests) {
    // Tests always give null in this stub, unlike the real service.
    return forTests ? null : module.getProductionOutputDirectory();
  }
}
