/*
 * Formatting block for a SASS property, a thin adapter over the CSS property block.
 */
package org.jetbrains.plugins.sass.formatter;

import com.intellij.formatting.Indent;
import com.intellij.psi.PsiElement;
import com.intellij.psi.css.codeStyle.CssCodeStyleSettings;
import com.intellij.psi.css.impl.util.editor.CssFormattingModelBuilder;

public class SassPropertyBlock extends CssFormattingModelBuilder.CssPropertyBlock {
  public SassPropertyBlock(PsiElement element, CssCodeStyleSettings settings, Indent indent, int propertyValueWidth, CssFormattingModelBuilder.CssFormattingExtension extension, int propertyNameLength) {
    // The PSI element is reduced to its AST node, and the last two arguments of the base
    // constructor are passed as null.
    super(element.getNode(), settings, indent, propertyValueWidth, extension, propertyNameLength, null, null);
  }
}
