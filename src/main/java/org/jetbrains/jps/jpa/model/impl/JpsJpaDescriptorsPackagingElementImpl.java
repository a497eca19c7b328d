/*
 * Packaging element that holds only a module reference, kept as a child of its container under its
 * own role.
 */
package org.jetbrains.jps.jpa.model.impl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.jps.model.JpsElementChildRole;
import org.jetbrains.jps.model.artifact.elements.JpsPackagingElement;
import org.jetbrains.jps.model.ex.JpsCompositeElementBase;
import org.jetbrains.jps.model.ex.JpsElementChildRoleBase;
import org.jetbrains.jps.model.module.JpsModuleReference;

public class JpsJpaDescriptorsPackagingElementImpl extends JpsCompositeElementBase<JpsJpaDescriptorsPackagingElementImpl>
  implements JpsPackagingElement {
  private static final JpsElementChildRole<JpsModuleReference> MODULE_REFERENCE_ROLE = JpsElementChildRoleBase.create("module reference");

  public JpsJpaDescriptorsPackagingElementImpl(@NotNull JpsModuleReference moduleReference) {
    myContainer.setChild(MODULE_REFERENCE_ROLE, moduleReference);
  }

  @NotNull
  public JpsModuleReference getModuleReference() {
    return myContainer.getChild(MODULE_REFERENCE_ROLE);
  }

  @NotNull
  @Override
  public JpsJpaDescriptorsPackagingElementImpl createCopy() {
    // The copy wraps a copy of the reference, so the two elements share no child.
    return new JpsJpaDescriptorsPackagingElementImpl(getModuleReference().createCopy());
  }
}
