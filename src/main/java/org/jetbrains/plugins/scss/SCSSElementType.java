package org.jetbrains.plugins.scss;

import com.intellij.psi.tree.IElementType;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

public class SCSSElementType extends IElementType {
  public SCSSElementType(@NotNull @NonNls String debugName) {
    super(debugName, SCSSLanguage.INSTANCE);
  }
}
