// Stand-in for the IDE platform's XML token element type.
package com.intellij.psi.tree.xml;

import com.intellij.psi.tree.IElementType;

public class IXmlLeafElementType extends IElementType {
  public IXmlLeafElementType(String debugName) {
    super(debugName, null);
  }
}
