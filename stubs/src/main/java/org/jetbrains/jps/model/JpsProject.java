// Stand-in for the build process's project: its modules and artifacts.
package org.jetbrains.jps.model;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.jps.model.artifact.JpsArtifact;
import org.jetbrains.jps.model.ex.JpsElementBase;
import org.jetbrains.jps.model.module.JpsModule;

public class JpsProject extends JpsElementBase<JpsProject> {
  private final List<JpsModule> myModules = new ArrayList<>();
  private final List<JpsArtifact> myArtifacts = new ArrayList<>();

  public JpsModule addModule(JpsModule module) {
    module.setParent(this);
    myModules.add(module);
    return module;
  }

  public List<JpsModule> getModules() {
    return myModules;
  }

  public JpsArtifact addArtifact(JpsArtifact artifact) {
    artifact.setParent(this);
    myArtifacts.add(artifact);
    return artifact;
  }

  public JpsProject createCopy() {
    JpsProject copy = new JpsProject();
    myModules.forEach(module -> copy.addModule(module.createCopy()));
    myArtifacts.forEach(artifact -> copy.addArtifact(artifact.createCopy()));
    return copy;
  }
}
