/*
 * Model element for an EJB module extension that adds a list of source root URLs on top of the
 * Java EE extension base class. The list is stored as a child of the element's container under a
 * private role. The public constructor creates that child, and getSourceRootsList reads it back
 * from the container. createCopy goes through a private constructor that passes the original to
 * the base class.
 */
package org.jetbrains.jps.javaee.model.ejb.impl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.jps.javaee.model.ejb.JpsEjbModuleExtension;
import org.jetbrains.jps.javaee.model.impl.JpsJavaeeModuleExtensionBase;
import org.jetbrains.jps.model.JpsElementChildRole;
import org.jetbrains.jps.model.JpsUrlList;
import org.jetbrains.jps.model.ex.JpsElementChildRoleBase;
import org.jetbrains.jps.model.ex.JpsElementCollectionRole;
import org.jetbrains.jps.model.impl.JpsUrlListRole;

public class JpsEjbModuleExtensionImpl extends JpsJavaeeModuleExtensionBase<JpsEjbModuleExtensionImpl> implements JpsEjbModuleExtension {
  /**
   * ROLE names the extension as a single child, and COLLECTION_ROLE wraps it as a collection; the
   * serializer passes both to its base class.
   */
  public static final JpsElementChildRole<JpsEjbModuleExtension> ROLE = JpsElementChildRoleBase.create("ejb");
  public static final JpsElementCollectionRole<JpsEjbModuleExtension> COLLECTION_ROLE = JpsElementCollectionRole.create(ROLE);
  /**
   * The same role instance must be used to set and to read the URL list child.
   */
  private static final JpsUrlListRole SOURCE_ROOTS_ROLE = new JpsUrlListRole("ejb source roots");

  public JpsEjbModuleExtensionImpl(@NotNull String versionId) {
    super(versionId);
    // Registers the URL list child that getSourceRootsList later reads under the same role.
    myContainer.setChild(SOURCE_ROOTS_ROLE);
  }

  /**
   * Private, so createCopy is its only caller; it sets up no children of its own and leaves them
   * to the base constructor.
   */
  private JpsEjbModuleExtensionImpl(JpsEjbModuleExtensionImpl original) {
    super(original);
  }

  @NotNull
  @Override
  public JpsUrlList getSourceRootsList() {
    return myContainer.getChild(SOURCE_ROOTS_ROLE);
  }

  @NotNull
  @Override
  public JpsEjbModuleExtensionImpl createCopy() {
    return new JpsEjbModuleExtensionImpl(this);
  }
}
