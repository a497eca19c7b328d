/*
 * Formatting block for a SASS ruleset. It forwards node, settings, indent, value width, extension
 * and alignment unchanged to the CSS ruleset block, so any SASS-specific handling has to come from
 * the extension.
 */
package org.jetbrains.plugins.sass.formatter;

import com.intellij.formatting.Alignment;
import com.intellij.formatting.Indent;
import com.intellij.lang.ASTNode;
import com.intellij.psi.css.codeStyle.CssCodeStyleSettings;
import com.intellij.psi.css.impl.util.editor.CssFormattingModelBuilder;

public class SassRulesetBlock extends CssFormattingModelBuilder.CssRulesetBlock {
  public SassRulesetBlock(ASTNode node, CssCodeStyleSettings settings, Indent indent, int propertyValueWidth, CssFormattingModelBuilder.CssFormattingExtension extension, Alignment alignment) {
    super(node, settings, indent, propertyValueWidth, extension, alignment);
  }
}
