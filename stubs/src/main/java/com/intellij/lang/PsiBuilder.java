// Stand-in for the IDE platform's marker-based parse builder.
package com.intellij.lang;

import com.intellij.psi.tree.IElementType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PsiBuilder {
  @NotNull
  Marker mark();

  void error(@NotNull String message);

  void advanceLexer();

  @Nullable
  IElementType getTokenType();

  @Nullable
  String getTokenText();

  @Nullable
  IElementType lookAhead(int steps);

  boolean eof();

  @NotNull
  ASTNode getTreeBuilt();

  interface Marker {
    void drop();

    void rollbackTo();

    void done(@NotNull IElementType type);

    void error(@NotNull String message);
  }
}
