// Stand-in for the IDE platform's node made from a text range; the builder gives it its children.
package com.intellij.psi.impl.source.tree;

import com.intellij.psi.tree.IElementType;

import org.jetbrains.annotations.NotNull;

public class LazyParseableElement extends CompositeElement {
  private final CharSequence myText;

  public LazyParseableElement(@NotNull IElementType type, @NotNull CharSequence text) {
    super(type);
    myText = text;
  }

  @NotNull
  public String getText() {
    return getFirstChildNode() == null ? myText.toString() : super.getText();
  }

  public int getTextLength() {
    return getFirstChildNode() == null ? myText.length() : super.getTextLength();
  }
}
