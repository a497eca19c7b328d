/*
 * Formatting root block for SASS files. It passes every argument unchanged to the CSS root block
 * and adds no behaviour, so layout follows the CSS rules and the given extension.
 */
package org.jetbrains.plugins.sass.formatter;

import com.intellij.lang.ASTNode;
import com.intellij.psi.css.codeStyle.CssCodeStyleSettings;
import com.intellij.psi.css.impl.util.editor.CssFormattingModelBuilder;

public class SassRootBlock extends CssFormattingModelBuilder.CssRootBlock {
  public SassRootBlock(ASTNode node, CssCodeStyleSettings settings, int propertyValueWidth, CssFormattingModelBuilder.CssFormattingExtension extension) {
    super(node, settings, propertyValueWidth, extension);
  }
}
