// Stand-in for the IDE's CSS folding.
package com.intellij.psi.css.impl.util.editor;

import com.intellij.lang.ASTNode;
import com.intellij.lang.folding.FoldingBuilder;
import com.intellij.lang.folding.FoldingDescriptor;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.css.CssBlock;
import com.intellij.psi.css.CssStylesheet;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.ArrayList;
import java.util.List;

public class CssFoldingBuilder implements FoldingBuilder {
  public FoldingDescriptor[] buildFoldRegions(ASTNode node, Document document) {
    List<FoldingDescriptor> descriptors = new ArrayList<>();
    buildLanguageFoldRegions(descriptors, node.getPsi(), document, false);
    return descriptors.toArray(new FoldingDescriptor[0]);
  }

  public String getPlaceholderText(ASTNode node) {
    return getLanguagePlaceholderText(node, node.getTextRange());
  }

  protected void buildLanguageFoldRegions(List<FoldingDescriptor> descriptors, PsiElement root, Document document, boolean quick) {
    for (CssBlock block : PsiTreeUtil.findChildrenOfType(getStylesheet(root), CssBlock.class)) {
      if (block.getTextLength() > 1) descriptors.add(createDescriptor(block, block.getTextRange()));
    }
  }

  protected FoldingDescriptor createDescriptor(PsiElement element, TextRange range) {
    return new FoldingDescriptor(element.getNode(), range);
  }

  protected String getLanguagePlaceholderText(ASTNode node, TextRange range) {
    return "{...}";
  }

  protected static CssStylesheet getStylesheet(PsiElement root) {
    return root instanceof CssStylesheet ? (CssStylesheet)root : PsiTreeUtil.getChildOfType(root, CssStylesheet.class);
  }
}
