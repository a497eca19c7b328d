// Stand-in for the IDE platform's stub element type: makes, stores, reads and indexes the stubs of its nodes.
package com.intellij.psi.stubs;

import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.psi.PsiElement;
import com.intellij.psi.tree.IElementType;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class IStubElementType<StubT extends StubElement, PsiT extends PsiElement> extends IElementType {
  public IStubElementType(@NotNull String debugName, @Nullable Language language) {
    super(debugName, language);
  }

  public abstract PsiT createPsi(@NotNull StubT stub);

  public abstract StubT createStub(@NotNull PsiT psi, StubElement parentStub);

  public abstract void serialize(StubT stub, StubOutputStream dataStream) throws IOException;

  public abstract StubT deserialize(StubInputStream dataStream, StubElement parentStub) throws IOException;

  public abstract void indexStub(StubT stub, IndexSink sink);

  public abstract String getExternalId();

  public boolean shouldCreateStub(ASTNode node) {
    return true;
  }
}
