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

public abstract class IndentationFoldingBuilder implements FoldingBuilder {
  private final TokenSet myTokenSet;

  public IndentationFoldingBuilder(TokenSet tokenSet) {
    myTokenSet = tokenSet;
  }

  public FoldingDescriptor[] buildFoldRegions(ASTNode node, Document document) {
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

  public String getPlaceholderText(ASTNode node) {
    return "...";
  }
}
