/*
 * Models the Java EE application facet as a module extension built on the shared Java EE extension
 * base. ROLE names the child role for one such extension, and COLLECTION_ROLE wraps it for holding
 * several. Duplication goes through the copy constructor, which delegates to the base class.
 */
package org.jetbrains.jps.javaee.model.app.impl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.jps.javaee.model.JpsJavaeeModuleExtension;
import org.jetbrains.jps.javaee.model.impl.JpsJavaeeModuleExtensionBase;
import org.jetbrains.jps.model.JpsElementChildRole;
import org.jetbrains.jps.model.ex.JpsElementChildRoleBase;
import org.jetbrains.jps.model.ex.JpsElementCollectionRole;

public class JpsJavaeeAppModuleExtensionImpl extends JpsJavaeeModuleExtensionBase<JpsJavaeeAppModuleExtensionImpl> {
  public static final JpsElementChildRole<JpsJavaeeModuleExtension> ROLE = JpsElementChildRoleBase.create("javaee app");
  public static final JpsElementCollectionRole<JpsJavaeeModuleExtension> COLLECTION_ROLE = JpsElementCollectionRole.create(ROLE);

  /**
   * The serializer passes the facet name as this argument.
   */
  public JpsJavaeeAppModuleExtensionImpl(@NotNull String upperCaseRootName) {
    super(upperCaseRootName);
  }

  public JpsJavaeeAppModuleExtensionImpl(JpsJavaeeAppModuleExtensionImpl original) {
    super(original);
  }

  @NotNull
  @Override
  public JpsJavaeeAppModuleExtensionImpl createCopy() {
    return new JpsJavaeeAppModuleExtensionImpl(this);
  }
}
