/*
 * PSI node for a HAML class or id shortcut, fixed to HAML_CLASS_OR_ID, with no extra behaviour.
 */
package org.jetbrains.plugins.haml.psi.impl;

import com.intellij.psi.impl.source.tree.CompositePsiElement;

import org.jetbrains.plugins.haml.psi.HAMLElementTypes;

public class HAMLClassOrIdImpl extends CompositePsiElement {
  public HAMLClassOrIdImpl() {
    super(HAMLElementTypes.HAML_CLASS_OR_ID);
  }
}
