// Stand-in for the build process's project: its modules and artifacts.
package org.jetbrains.jps.model;

import java.util.List;

import org.jetbrains.jps.model.artifact.JpsArtifact;
import org.jetbrains.jps.model.ex.JpsCompositeElementBase;
import org.jetbrains.jps.model.ex.JpsElementChildRoleBase;
import org.jetbrains.jps.model.ex.JpsElementCollectionRole;
import org.jetbrains.jps.model.module.JpsModule;

public class JpsProject extends JpsCompositeElementBase<JpsProject> {
  private static final JpsElementCollectionRole<JpsModule> MODULES_ROLE =
    JpsElementCollectionRole.create(JpsElementChildRoleBase.<JpsModule>create("module"));
  private static final JpsElementCollectionRole<JpsArtifact> ARTIFACTS_ROLE =
    JpsElementCollectionRole.create(JpsElementChildRoleBase.<JpsArtifact>create("artifact"));

  public JpsProject() {
    myContainer.setChild(MODULES_ROLE);
    myContainer.setChild(ARTIFACTS_ROLE);
  }

  private JpsProject(JpsProject original) {
    super(original);
  }

  public JpsModule addModule(JpsModule module) {
    return myContainer.getChild(MODULES_ROLE).addChild(module);
  }

  public List<JpsModule> getModules() {
    return myContainer.getChild(MODULES_ROLE).getElements();
  }

  public JpsArtifact addArtifact(JpsArtifact artifact) {
    return myContainer.getChild(ARTIFACTS_ROLE).addChild(artifact);
  }

  public JpsProject createCopy() {
    return new JpsProject(this);
  }
}
