/*
 * Element type for SCSS variable declarations, linking PSI, stub, stream and index. createStub
 * copies the name and global flag from PSI. serialize writes the name and then the flag, and
 * deserialize reads them in that same order to rebuild the stub. indexStub records only the name
 * under the variables index key. PSI is built by one implementation class, either from an AST node
 * or from a stub.
 */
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
import org.jetbrains.plugins.scss.psi.SassScssVariableDeclaration;
import org.jetbrains.plugins.scss.psi.SassScssVariableDeclarationImpl;
import org.jetbrains.plugins.scss.psi.stubs.ScssVariablesIndex;
import org.jetbrains.plugins.scss.psi.stubs.impl.SassScssVariableDeclarationStub;

public class ScssVariableDeclarationStubElementType extends ScssStubElementType<SassScssVariableDeclarationStub, SassScssVariableDeclaration> {

    public ScssVariableDeclarationStubElementType(@NotNull @NonNls String debugName) {
        super(debugName);
    }

    @Override
    public PsiElement createElement(ASTNode node) {
        return new SassScssVariableDeclarationImpl(node);
    }

    @Override
    public SassScssVariableDeclaration createPsi(@NotNull SassScssVariableDeclarationStub stub) {
        return new SassScssVariableDeclarationImpl(stub, this);
    }

    @Override
    public SassScssVariableDeclarationStub createStub(@NotNull SassScssVariableDeclaration psi, StubElement parentStub) {
        return new SassScssVariableDeclarationStub(psi.getName(), psi.isGlobal(), parentStub);
    }

    @Override
    public void serialize(SassScssVariableDeclarationStub stub, StubOutputStream stream) throws IOException {
        stream.writeName(stub.getName());
        // The flag follows the name, and deserialize reads them in this order, so adding a field
        // means changing both methods together.
        stream.writeBoolean(stub.isGlobal());
    }

    @Override
    public SassScssVariableDeclarationStub deserialize(StubInputStream stream, StubElement parentStub) throws IOException {
        final String name = StringRef.toString(stream.readName());
        // Must stay after readName, mirroring the write order above; swapping the two would
        // misread the stream.
        final boolean isGlobal = stream.readBoolean();
        return new SassScssVariableDeclarationStub(name, isGlobal, parentStub);
    }

    @Override
    public void indexStub(SassScssVariableDeclarationStub stub, IndexSink sink) {
        // Only the name becomes an index key; the global flag is left out of the index.
        sink.occurrence(ScssVariablesIndex.KEY, stub.getName());
    }

}
