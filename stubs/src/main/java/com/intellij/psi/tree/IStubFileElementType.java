// Stand-in for the IDE platform's file node type whose files keep stubs.
package com.intellij.psi.tree;

import com.intellij.lang.Language;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class IStubFileElementType extends IFileElementType {
  public IStubFileElementType(@Nullable Language language) {
    super(language);
  }

  public IStubFileElementType(@NotNull String debugName, @Nullable Language language) {
    super(debugName, language);
  }
}
