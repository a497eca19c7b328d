// Stand-in for the build process's module.
package org.jetbrains.jps.model.module;

import java.io.File;

import org.jetbrains.jps.model.ex.JpsCompositeElementBase;

/**
 * Concrete module with name and output directory; JPS declares JpsModule as an interface.
 */
public class JpsModule extends JpsCompositeElementBase<JpsModule> {
  private final String myName;
  private File myProductionOutputDirectory;

  public JpsModule(String name) {
    myName = name;
  }

  private JpsModule(JpsModule original) {
    super(original);
    myName = original.myName;
    myProductionOutputDirectory = original.myProductionOutputDirectory;
  }

  public String getName() {
    return myName;
  }

  public File getProductionOutputDirectory() {
    return myProductionOutputDirectory;
  }

  public void setProductionOutputDirectory(File directory) {
    myProductionOutputDirectory = directory;
  }

  public JpsModule createCopy() {
    return new JpsModule(this);
  }
}
