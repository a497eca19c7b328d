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
import org.jetbrains.plugins.scss.psi.SassScssFunctionDeclaration;
import org.jetbrains.plugins.scss.psi.SassScssFunctionDeclarationImpl;
import org.jetbrains.plugins.scss.psi.stubs.ScssFunctionsIndex;
import org.jetbrains.plugins.scss.psi.stubs.impl.SassScssNamedStub;

public class ScssFunctionDeclarationStubElementType extends ScssStubElementType<SassScssNamedStub<SassScssFunctionDeclaration>, SassScssFunctionDeclaration> {

    public ScssFunctionDeclarationStubElementType(@NotNull @NonNls String debugName) {
        super(debugName);
    }

    @Override
    public PsiElement createElement(ASTNode node) {
        return new SassScssFunctionDeclarationImpl(node);
    }

    @Override
    public SassScssFunctionDeclaration createPsi(@NotNull SassScssNamedStub<SassScssFunctionDeclaration> stub) {
        return new SassScssFunctionDeclarationImpl(stub, this);
    }

    @Override
    public SassScssNamedStub<SassScssFunctionDeclaration> createStub(@NotNull SassScssFunctionDeclaration psi, StubElement parentStub) {
        return new SassScssNamedStub<SassScssFunctionDeclaration>(psi.getName(), parentStub, this);
    }

    @Override
    public void serialize(SassScssNamedStub<SassScssFunctionDeclaration> stub, StubOutputStream dataStream) throws IOException {
        dataStream.writeName(stub.getName());
    }

    @Override
    public SassScssNamedStub<SassScssFunctionDeclaration> deserialize(StubInputStream dataStream, StubElement parentStub) throws IOException {
        return new SassScssNamedStub<SassScssFunctionDeclaration>(StringRef.toString(dataStream.readName()), parentStub, this);
    }

    @Override
    public void indexStub(SassScssNamedStub<SassScssFunctionDeclaration> stub, IndexSink sink) {
        sink.occurrence(ScssFunctionsIndex.KEY, stub.getName());
    }
}
