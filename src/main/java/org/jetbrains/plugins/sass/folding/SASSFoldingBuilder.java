/*
 * Folds indented Sass by giving the generic indentation folding builder the INDENT_BLOCK element
 * type to build regions from; DumbAware lets it run while indexes are being built.
 */
package org.jetbrains.plugins.sass.folding;

import com.intellij.indentation.IndentationFoldingBuilder;
import com.intellij.lang.folding.FoldingBuilder;
import com.intellij.openapi.project.DumbAware;
import com.intellij.psi.tree.TokenSet;

import org.jetbrains.plugins.sass.psi.SASSElementTypes;

public class SASSFoldingBuilder extends IndentationFoldingBuilder implements FoldingBuilder, DumbAware {
  public SASSFoldingBuilder() {
    super(TokenSet.create(SASSElementTypes.INDENT_BLOCK));
  }
}
