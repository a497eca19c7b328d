/*
 * Abstract base for SCSS nodes that are also CSS blocks; each subclass supplies its element type.
 */
package org.jetbrains.plugins.scss.psi;

import com.intellij.psi.css.CssBlock;
import com.intellij.psi.impl.source.tree.CompositePsiElement;
import com.intellij.psi.tree.IElementType;

import org.jetbrains.annotations.NotNull;

public abstract class SassScssBlock extends CompositePsiElement implements CssBlock, SassScssElement {
  protected SassScssBlock(@NotNull IElementType type) {
    super(type);
  }
}
