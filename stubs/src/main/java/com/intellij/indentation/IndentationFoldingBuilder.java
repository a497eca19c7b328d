// Stand-in for the IDE platform's folding by indentation.
package com.intellij.indentation;

import com.intellij.lang.ASTNode;
import com.intellij.lang.folding.FoldingBuilder;
import com.intellij.lang.folding.FoldingDescriptor;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.tree.TokenSet;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class IndentationFoldingBuilder implements FoldingBuilder {
  private final TokenSet myTokenSet;

  public IndentationFoldingBuilder(@NotNull TokenSet tokenSet) {
    myTokenSet = tokenSet;
  }

  @NotNull
  public FoldingDescriptor[] buildFoldRegions(@NotNull ASTNode node, @NotNull Document document) {
    List<FoldingDescriptor> descriptors = new ArrayList<>();
    if (myTokenSet.contains(node.getElementType())) {
      String text = node.getText();
      int first = node.getStartOffset() + text.length() - text.stripLeading().length();
      int end = node.getStartOffset() + text.stripTrailing().length();
      int start = document.getText().lastIndexOf('\n', first - 1);
      if (start >= 0 && first < end) descriptors.add(new FoldingDescriptor(node, new TextRange(start, end)));
    }
    for (ASTNode child = node.getFirstChildNode(); child != null; child = child.getTreeNext()) {
      descriptors.addAll(List.of(buildFoldRegions(child, document)));
    }
    return descriptors.toArray(new FoldingDescriptor[0]);
  }

  public String getPlaceholderText(@NotNull ASTNode node) {
    return "...";
  }
}
