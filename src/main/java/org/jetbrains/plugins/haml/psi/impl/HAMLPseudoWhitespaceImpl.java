/*
 * Composite PSI node whose element type is chosen by the caller instead of being fixed, with no
 * behaviour beyond its base class.
 */
package org.jetbrains.plugins.haml.psi.impl;

import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;

import org.jetbrains.annotations.NotNull;

public class HAMLPseudoWhitespaceImpl extends CompositePsiElement {
  public HAMLPseudoWhitespaceImpl(@NotNull IElementType type) {
    super(type);
  }
}
