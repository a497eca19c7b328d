// Stand-in for the IDE's CSS formatter.
package com.intellij.psi.css.impl.util.editor;

import com.intellij.formatting.Alignment;
import com.intellij.formatting.Block;
import com.intellij.formatting.Indent;
import com.intellij.lang.ASTNode;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.TokenType;
import com.intellij.psi.css.CssBlock;
import com.intellij.psi.css.codeStyle.CssCodeStyleSettings;
import com.intellij.psi.css.impl.CssElementTypes;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.xml.XmlToken;

import java.util.ArrayList;
import java.util.List;

public class CssFormattingModelBuilder {
  protected CssFormattingExtension createExtension() {
    return new CssFormattingExtension();
  }

  public Block createModel(PsiElement element, CssCodeStyleSettings settings) {
    CssFormattingExtension extension = createExtension();
    return extension.createRootBlock(element.getContainingFile().getNode(), settings, 0, extension);
  }

  public static class CssFormattingExtension {
    public boolean addSubBlocks(PsiElement root, CssCodeStyleSettings settings, int propertyValueWidth, List<Block> result) {
      if (addSubBlocksOfExtendedLanguage(root, settings, propertyValueWidth, result)) return true;
      ASTNode node = root.getNode();
      IElementType type = node.getElementType();
      Indent indent = root.getParent() instanceof CssBlock ? Indent.getNormalIndent() : Indent.getNoneIndent();
      result.add(type == CssElementTypes.CSS_RULESET ? createRulesetBlock(node, settings, indent, propertyValueWidth, this, null)
                 : type == CssElementTypes.CSS_DECLARATION
                   ? createPropertyBlock(node, settings, indent, propertyValueWidth, this, node.getFirstChildNode().getTextLength(), null, null)
                   : new CssSimpleBlock(node, settings, indent, propertyValueWidth, this));
      return true;
    }

    public boolean addSubBlocksOfExtendedLanguage(PsiElement root, CssCodeStyleSettings settings, int propertyValueWidth, List<Block> result) {
      return false;
    }

    public Indent getTokenIndent(XmlToken token, CssCodeStyleSettings settings, IElementType parentType) {
      IElementType type = token.getTokenType();
      return parentType == CssElementTypes.CSS_DECLARATION_BLOCK && type != CssElementTypes.CSS_LBRACE && type != CssElementTypes.CSS_RBRACE
             ? Indent.getNormalIndent() : Indent.getNoneIndent();
    }

    public boolean addXmlBlock(XmlToken token) {
      return false;
    }

    public CssRulesetBlock createRulesetBlock(ASTNode node, CssCodeStyleSettings settings, Indent indent, int propertyValueWidth, CssFormattingExtension extension, Alignment alignment) {
      return new CssRulesetBlock(node, settings, indent, propertyValueWidth, extension, alignment);
    }

    public CssRootBlock createRootBlock(ASTNode node, CssCodeStyleSettings settings, int propertyValueWidth, CssFormattingExtension extension) {
      return new CssRootBlock(node, settings, propertyValueWidth, extension);
    }

    public CssPropertyBlock createPropertyBlock(ASTNode node, CssCodeStyleSettings settings, Indent indent, int propertyValueWidth, CssFormattingExtension extension,
                                                int propertyNameLength, Alignment alignmentForColon, Alignment alignmentForValue) {
      return new CssPropertyBlock(node, settings, indent, propertyValueWidth, extension, propertyNameLength, alignmentForColon, alignmentForValue);
    }
  }

  public static class CssSimpleBlock implements Block {
    protected final ASTNode myNode;
    protected final CssCodeStyleSettings mySettings;
    protected final int myPropertyValueWidth;
    protected final CssFormattingExtension myExtension;
    private final Indent myIndent;

    public CssSimpleBlock(ASTNode node, CssCodeStyleSettings settings, Indent indent, int propertyValueWidth, CssFormattingExtension extension) {
      myNode = node;
      mySettings = settings;
      myIndent = indent;
      myPropertyValueWidth = propertyValueWidth;
      myExtension = extension;
    }

    public TextRange getTextRange() {
      return myNode.getTextRange();
    }

    public Indent getIndent() {
      return myIndent;
    }

    public List<Block> getSubBlocks() {
      List<Block> result = new ArrayList<>();
      for (ASTNode child = myNode.getFirstChildNode(); child != null; child = child.getTreeNext()) {
        IElementType type = child.getElementType();
        if (child.getTextLength() == 0 || type == TokenType.WHITE_SPACE || type == CssElementTypes.CSS_WHITE_SPACE) continue;
        if (child.getFirstChildNode() != null) {
          myExtension.addSubBlocks(child.getPsi(), mySettings, myPropertyValueWidth, result);
          continue;
        }
        ASTNode leaf = child;
        XmlToken token = () -> leaf;
        if (!myExtension.addXmlBlock(token)) {
          result.add(new CssSimpleBlock(leaf, mySettings, myExtension.getTokenIndent(token, mySettings, myNode.getElementType()), myPropertyValueWidth, myExtension));
        }
      }
      return result;
    }
  }

  public static class CssRulesetBlock extends CssSimpleBlock {
    public CssRulesetBlock(ASTNode node, CssCodeStyleSettings settings, Indent indent, int propertyValueWidth, CssFormattingExtension extension, Alignment alignment) {
      // The alignment is ignored in this stub, while the platform's ruleset block keeps it.
      super(node, settings, indent, propertyValueWidth, extension);
    }
  }

  public static class CssRootBlock extends CssSimpleBlock {
    public CssRootBlock(ASTNode node, CssCodeStyleSettings settings, int propertyValueWidth, CssFormattingExtension extension) {
      super(node, settings, Indent.getNoneIndent(), propertyValueWidth, extension);
    }
  }

  public static class CssPropertyBlock extends CssSimpleBlock {
    public CssPropertyBlock(ASTNode node, CssCodeStyleSettings settings, Indent indent, int propertyValueWidth, CssFormattingExtension extension,
                            int propertyNameLength, Alignment alignmentForColon, Alignment alignmentForValue) {
      // The name length and both alignments are ignored in this stub, whereas the platform's
      // property block uses them to align colons and values.
      super(node, settings, indent, propertyValueWidth, extension);
    }
  }
}
