/*
 * PSI node for a HAML attribute, built on the HAML_ARGUMENT type, which exposes its name token and
 * sends visitors to a typed callback.
 */
package org.jetbrains.plugins.haml.psi.impl;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.xml.XmlElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.haml.psi.HAMLElementTypes;
import org.jetbrains.plugins.haml.psi.HAMLTokenTypes;
import org.jetbrains.plugins.haml.psi.HAMLVisitor;

public class HAMLAttributeImpl extends CompositePsiElement {
  public HAMLAttributeImpl() {
    super(HAMLElementTypes.HAML_ARGUMENT);
  }

  @Nullable
  public XmlElement getNameElement() {
    ASTNode name = findChildByType(HAMLTokenTypes.ATTRIBUTE_NAME);
    // Returns null when there is no ATTRIBUTE_NAME child or its PSI is not an XmlElement, so the
    // cast cannot fail.
    return name != null && name.getPsi() instanceof XmlElement ? (XmlElement)name.getPsi() : null;
  }

  public void accept(@NotNull PsiElementVisitor visitor) {
    // Visitors that implement HAMLVisitor get the typed callback, and every other visitor falls
    // back to the default dispatch.
    if (visitor instanceof HAMLVisitor) ((HAMLVisitor)visitor).visitHAMLAttribute(this);
    else super.accept(visitor);
  }
}
