/*
 * PSI node for the HAML document body, fixed to the HAML_DOCUMENT type, with no extra behaviour.
 */
package org.jetbrains.plugins.haml.psi.impl;

import com.intellij.psi.impl.source.tree.CompositePsiElement;

import org.jetbrains.plugins.haml.psi.HAMLElementTypes;

public class HAMLDocumentImpl extends CompositePsiElement {
  public HAMLDocumentImpl() {
    super(HAMLElementTypes.HAML_DOCUMENT);
  }
}
