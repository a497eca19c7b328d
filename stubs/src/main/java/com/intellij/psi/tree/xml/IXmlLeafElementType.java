// Stand-in for the IDE platform's XML token element type; its leaves are XML tokens.
package com.intellij.psi.tree.xml;

import com.intellij.psi.tree.IElementType;

import org.jetbrains.annotations.NotNull;

public class IXmlLeafElementType extends IElementType {
  public IXmlLeafElementType(@NotNull String debugName) {
    super(debugName, null);
  }
}
