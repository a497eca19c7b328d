/*
 * PSI node for a SASS declaration block: the shared SASS/SCSS block class tied to
 * DECLARATION_BLOCK.
 */
package org.jetbrains.plugins.sass.psi.impl;

import org.jetbrains.plugins.sass.psi.SASSElementTypes;
import org.jetbrains.plugins.scss.psi.SassScssBlock;

public class SASSDeclarationBlockImpl extends SassScssBlock {
  public SASSDeclarationBlockImpl() {
    super(SASSElementTypes.DECLARATION_BLOCK);
  }
}
