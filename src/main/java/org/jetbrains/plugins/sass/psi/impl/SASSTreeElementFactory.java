/*
 * Extends the CSS tree element factory for Sass: declaration-block nodes get a Sass-specific
 * composite, every other type falls through to the CSS factory, and Sass comment tokens count as
 * comments alongside the CSS ones.
 */
package org.jetbrains.plugins.sass.psi.impl;

import com.intellij.psi.css.impl.CssTreeElementFactory;
import com.intellij.psi.impl.source.tree.CompositeElement;
import com.intellij.psi.tree.IElementType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.sass.psi.SASSElementTypes;
import org.jetbrains.plugins.sass.psi.SASSTokenTypes;

public class SASSTreeElementFactory extends CssTreeElementFactory {
  @NotNull
  @Override
  public CompositeElement createComposite(IElementType type) {
    if (type == SASSElementTypes.DECLARATION_BLOCK) {
      return new SASSDeclarationBlockImpl();
    }
    return super.createComposite(type);
  }

  @Override
  protected boolean isComment(IElementType type) {
    return super.isComment(type) || SASSTokenTypes.COMMENTS.contains(type);
  }
}
