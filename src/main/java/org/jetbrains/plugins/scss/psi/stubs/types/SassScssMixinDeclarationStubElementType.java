/*
 * Base element type for mixin declaration stubs. createStub copies the PSI name into a stub, and
 * serialize writes only that name. deserialize reads the name back to rebuild the stub. indexStub
 * records the name under the mixin index key, so mixins can be found by name. Subclasses supply
 * the PSI classes built from AST nodes and from stubs.
 */
package org.jetbrains.plugins.scss.psi.stubs.types;

import com.intellij.psi.stubs.IndexSink;
import com.intellij.psi.stubs.StubElement;
import com.intellij.psi.stubs.StubInputStream;
import com.intellij.psi.stubs.StubOutputStream;
import com.intellij.util.io.StringRef;

import java.io.IOException;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.scss.psi.SassScssMixinDeclaration;
import org.jetbrains.plugins.scss.psi.stubs.SassScssMixinIndex;
import org.jetbrains.plugins.scss.psi.stubs.impl.SassScssMixinDeclarationStub;

public abstract class SassScssMixinDeclarationStubElementType extends
    ScssStubElementType<SassScssMixinDeclarationStub, SassScssMixinDeclaration> {

    public SassScssMixinDeclarationStubElementType(@NotNull @NonNls String debugName) {
        super(debugName);
    }

    @Override
    public SassScssMixinDeclarationStub createStub(@NotNull SassScssMixinDeclaration psi,
                                                   StubElement parentStub) {
        // Passes this element type, so the stub carries the same type whether it is built from PSI
        // here or read back in deserialize.
        return new SassScssMixinDeclarationStub(psi.getName(), parentStub, this);
    }

    @Override
    public void serialize(SassScssMixinDeclarationStub stub, StubOutputStream dataStream)
            throws IOException {
        dataStream.writeName(stub.getName());
    }

    @Override
    public SassScssMixinDeclarationStub deserialize(StubInputStream dataStream,
                                                    StubElement parentStub) throws IOException {
        // Reads the single name written by serialize; any field added there must be read here in
        // the same position.
        final String name = StringRef.toString(dataStream.readName());
        return new SassScssMixinDeclarationStub(name, parentStub, this);
    }

    @Override
    public void indexStub(SassScssMixinDeclarationStub stub, IndexSink sink) {
        final String name = stub.getName();
        sink.occurrence(SassScssMixinIndex.KEY, name);
    }

}
