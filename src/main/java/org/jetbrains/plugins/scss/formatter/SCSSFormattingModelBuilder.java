/*
 * CSS formatter extended for SCSS function bodies and SASS indent blocks. The builder installs an
 * extension that claims the children of those bodies and gives each child a normally indented
 * block. As a result, their contents are indented one level like nested CSS.
 */
package org.jetbrains.plugins.scss.formatter;

import com.intellij.formatting.Block;
import com.intellij.formatting.Indent;
import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.css.CssDeclaration;
import com.intellij.psi.css.codeStyle.CssCodeStyleSettings;
import com.intellij.psi.css.impl.CssElementTypes;
import com.intellij.psi.css.impl.util.editor.CssFormattingModelBuilder;
import com.intellij.psi.tree.TokenSet;

import java.util.List;

import org.jetbrains.plugins.sass.psi.SASSElementTypes;
import org.jetbrains.plugins.scss.SCSSElementTypes;

public class SCSSFormattingModelBuilder extends CssFormattingModelBuilder {
  @Override
  protected CssFormattingExtension createExtension() {
    return new ScssFormattingExtension();
  }

  protected static class ScssFormattingExtension extends CssFormattingExtension {
    private static final TokenSet BODIES = TokenSet.create(SCSSElementTypes.SCSS_FUNCTION_BODY, SASSElementTypes.INDENT_BLOCK);

    @Override
    public boolean addSubBlocksOfExtendedLanguage(PsiElement root, CssCodeStyleSettings settings, int propertyValueWidth, List<Block> result) {
      final ASTNode node = root.getNode();
      // Declarations, and nodes whose parent is not one of those bodies, are left to the CSS
      // builder by returning false.
      if (root instanceof CssDeclaration || !BODIES.contains(node.getTreeParent().getElementType())) return false;
      // A ruleset gets a full ruleset block so its own children are laid out; any other node
      // becomes a simple block.
      result.add(node.getElementType() == CssElementTypes.CSS_RULESET
                 ? createRulesetBlock(node, settings, Indent.getNormalIndent(), propertyValueWidth, this, null)
                 : new CssSimpleBlock(node, settings, Indent.getNormalIndent(), propertyValueWidth, this));
      return true;
    }
  }
}
