/*
 * PSI node for a HAML tag, fixed to the HAML_TAG type, and adds no behaviour of its own.
 */
package org.jetbrains.plugins.haml.psi.impl;

import com.intellij.psi.impl.source.tree.CompositePsiElement;

import org.jetbrains.plugins.haml.psi.HAMLElementTypes;

public class HAMLTagImpl extends CompositePsiElement {
  public HAMLTagImpl() {
    super(HAMLElementTypes.HAML_TAG);
  }
}
