// Stand-in for the build process's reference to a module by name.
package org.jetbrains.jps.model.module;

import org.jetbrains.jps.model.JpsElementReference;
import org.jetbrains.jps.model.JpsProject;
import org.jetbrains.jps.model.ex.JpsElementBase;

/**
 * Concrete reference resolving by name through the parent chain's root project; JPS declares it an
 * interface.
 */
public class JpsModuleReference extends JpsElementBase<JpsModuleReference> implements JpsElementReference<JpsModule> {
  private final String myModuleName;

  public JpsModuleReference(String moduleName) {
    myModuleName = moduleName;
  }

  public String getModuleName() {
    return myModuleName;
  }

  public JpsModule resolve() {
    JpsElementBase<?> root = this;
    while (root.getParent() != null) {
      root = root.getParent();
    }
    if (root instanceof JpsProject) {
      for (JpsModule module : ((JpsProject)root).getModules()) {
        if (module.getName().equals(myModuleName)) return module;
      }
    }
    return null;
  }

  public JpsModuleReference createCopy() {
    return new JpsModuleReference(myModuleName);
  }
}
