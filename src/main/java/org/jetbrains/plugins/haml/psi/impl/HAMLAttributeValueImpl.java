/*
 * PSI node for a HAML attribute value, fixed to the HAML_ARGUMENT_VALUE type, with no behaviour of
 * its own.
 */
package org.jetbrains.plugins.haml.psi.impl;

import com.intellij.psi.impl.source.tree.CompositePsiElement;

import org.jetbrains.plugins.haml.psi.HAMLElementTypes;

public class HAMLAttributeValueImpl extends CompositePsiElement {
  public HAMLAttributeValueImpl() {
    super(HAMLElementTypes.HAML_ARGUMENT_VALUE);
  }
}
