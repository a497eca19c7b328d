package org.jetbrains.plugins.scss.psi.stubs.types;

import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.stubs.IndexSink;
import com.intellij.psi.stubs.StubElement;
import com.intellij.psi.stubs.StubInputStream;
import com.intellij.psi.stubs.StubOutputStream;
import com.intellij.util.io.StringRef;

import java.io.IOException;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.scss.psi.SassScssPlaceholderSelector;
import org.jetbrains.plugins.scss.psi.SassScssPlaceholderSelectorImpl;
import org.jetbrains.plugins.scss.psi.stubs.ScssPlaceholderSelectorIndex;
import org.jetbrains.plugins.scss.psi.stubs.impl.SassScssNamedStub;

public class ScssPlaceholderSelectorStubElementType extends ScssStubElementType<SassScssNamedStub<SassScssPlaceholderSelector>, SassScssPlaceholderSelector> {

    public ScssPlaceholderSelectorStubElementType(@NotNull @NonNls String debugName) {
        super(debugName);
    }

    @Override
    public PsiElement createElement(ASTNode node) {
        return new SassScssPlaceholderSelectorImpl(node);
    }

    @Override
    public SassScssPlaceholderSelector createPsi(@NotNull SassScssNamedStub<SassScssPlaceholderSelector> stub) {
        return new SassScssPlaceholderSelectorImpl(stub, this);
    }

    @Override
    public SassScssNamedStub<SassScssPlaceholderSelector> createStub(@NotNull SassScssPlaceholderSelector psi, StubElement parentStub) {
        return new SassScssNamedStub<SassScssPlaceholderSelector>(psi.getName(), parentStub, this);
    }

    @Override
    public boolean shouldCreateStub(ASTNode node) {
        return !SassScssPlaceholderSelectorImpl.isInsideExtendStatement(node);
    }

    @Override
    public void serialize(SassScssNamedStub<SassScssPlaceholderSelector> stub, StubOutputStream dataStream) throws IOException {
        dataStream.writeName(stub.getName());
    }

    @Override
    public SassScssNamedStub<SassScssPlaceholderSelector> deserialize(StubInputStream dataStream, StubElement parentStub) throws IOException {
        return new SassScssNamedStub<SassScssPlaceholderSelector>(StringRef.toString(dataStream.readName()), parentStub, this);
    }

    @Override
    public void indexStub(SassScssNamedStub<SassScssPlaceholderSelector> stub, IndexSink sink) {
        sink.occurrence(ScssPlaceholderSelectorIndex.KEY, stub.getName());
    }
}
