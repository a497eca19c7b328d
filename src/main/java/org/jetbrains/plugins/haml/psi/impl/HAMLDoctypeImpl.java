/*
 * PSI node for a HAML doctype line, fixed to the HAML_DOCTYPE type, with no extra behaviour.
 */
package org.jetbrains.plugins.haml.psi.impl;

import com.intellij.psi.impl.source.tree.CompositePsiElement;

import org.jetbrains.plugins.haml.psi.HAMLElementTypes;

public class HAMLDoctypeImpl extends CompositePsiElement {
  public HAMLDoctypeImpl() {
    super(HAMLElementTypes.HAML_DOCTYPE);
  }
}
