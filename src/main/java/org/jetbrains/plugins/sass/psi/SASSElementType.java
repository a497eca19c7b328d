/*
 * Element type bound to SASSLanguage, used for SASS-only types such as EOL and INDENT.
 */
package org.jetbrains.plugins.sass.psi;

import com.intellij.psi.tree.IElementType;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.sass.SASSLanguage;

public class SASSElementType extends IElementType {
  public SASSElementType(@NotNull @NonNls String debugName) {
    super(debugName, SASSLanguage.INSTANCE);
  }
}
