package org.jetbrains.jps.jpa.model.impl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.jps.model.JpsElementChildRole;
import org.jetbrains.jps.model.artifact.elements.JpsPackagingElement;
import org.jetbrains.jps.model.ex.JpsCompositeElementBase;
import org.jetbrains.jps.model.ex.JpsElementChildRoleBase;
import org.jetbrains.jps.model.module.JpsModuleReference;

/**
 * Packs the JPA descriptors of the JPA facet in the referenced module.
 */
public class JpsJpaDescriptorsPackagingElementImpl extends JpsCompositeElementBase<JpsJpaDescriptorsPackagingElementImpl>
  implements JpsPackagingElement {
  private static final JpsElementChildRole<JpsModuleReference> MODULE_REFERENCE_ROLE = JpsElementChildRoleBase.create("module reference");

  public JpsJpaDescriptorsPackagingElementImpl(@NotNull JpsModuleReference moduleReference) {
    myContainer.setChild(MODULE_REFERENCE_ROLE, moduleReference);
  }

  private JpsJpaDescriptorsPackagingElementImpl(JpsJpaDescriptorsPackagingElementImpl original) {
    super(original);
  }

  @NotNull
  public JpsModuleReference getModuleReference() {
    return myContainer.getChild(MODULE_REFERENCE_ROLE);
  }

  @NotNull
  @Override
  public JpsJpaDescriptorsPackagingElementImpl createCopy() {
    return new JpsJpaDescriptorsPackagingElementImpl(this);
  }
}
