// Stand-in for the IDE platform's fold region.
package com.intellij.lang.folding;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.TextRange;

import org.jetbrains.annotations.NotNull;

public class FoldingDescriptor {
  private final ASTNode myElement;
  private final TextRange myRange;

  public FoldingDescriptor(@NotNull ASTNode node, @NotNull TextRange range) {
    myElement = node;
    myRange = range;
  }

  @NotNull
  public ASTNode getElement() {
    return myElement;
  }

  @NotNull
  public TextRange getRange() {
    return myRange;
  }
}
