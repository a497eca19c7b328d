// Stand-in for the IDE platform's lazy parseable node.
package com.intellij.psi.impl.source.tree;

import com.intellij.psi.tree.IElementType;

/**
 * This stub never parses its text; it gains children only when they are added explicitly.
 */
public class LazyParseableElement extends CompositeElement {
  private final CharSequence myText;

  public LazyParseableElement(IElementType type, CharSequence text) {
    super(type);
    myText = text;
  }

  public String getText() {
    return getFirstChildNode() == null ? myText.toString() : super.getText();
  }

  public int getTextLength() {
    return getFirstChildNode() == null ? myText.length() : super.getTextLength();
  }
}
