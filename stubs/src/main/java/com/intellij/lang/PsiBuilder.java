// Stand-in for the IDE platform's marker-based parse builder.
package com.intellij.lang;

import com.intellij.psi.tree.IElementType;

public interface PsiBuilder {
  Marker mark();

  void error(String message);

  void advanceLexer();

  IElementType getTokenType();

  String getTokenText();

  IElementType lookAhead(int steps);

  boolean eof();

  ASTNode getTreeBuilt();

  interface Marker {
    void drop();

    void rollbackTo();

    void done(IElementType type);

    void error(String message);
  }
}
