/*
 * Generic stub element type for named Sass/SCSS PSI elements. It builds a stub that holds only the
 * element's name and writes and reads that name as the whole stub payload. It also records the
 * name under the stub index key given at construction. Subclasses supply the PSI factories and
 * choose the index key.
 */
package org.jetbrains.plugins.scss.psi.stubs.types;

import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.stubs.IndexSink;
import com.intellij.psi.stubs.StubElement;
import com.intellij.psi.stubs.StubIndexKey;
import com.intellij.psi.stubs.StubInputStream;
import com.intellij.psi.stubs.StubOutputStream;
import com.intellij.util.io.StringRef;

import java.io.IOException;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.scss.psi.stubs.impl.SassScssNamedStub;

/**
 * PsiT is the PSI element kind whose stubs carry nothing but its name.
 */
public abstract class ScssNamedStubElementType<PsiT extends PsiNamedElement> extends ScssStubElementType<SassScssNamedStub<PsiT>, PsiT> {
    /**
     * Index that every stub of this type is recorded in, keyed by name; each subclass fixes it
     * once.
     */
    private final StubIndexKey<String, PsiT> myIndexKey;

    public ScssNamedStubElementType(@NotNull @NonNls String debugName, @NotNull StubIndexKey<String, PsiT> indexKey) {
        super(debugName);
        myIndexKey = indexKey;
    }

    @Override
    public SassScssNamedStub<PsiT> createStub(@NotNull PsiT psi, StubElement parentStub) {
        return new SassScssNamedStub<>(psi.getName(), parentStub, this);
    }

    @Override
    public void serialize(SassScssNamedStub<PsiT> stub, StubOutputStream dataStream) throws IOException {
        // The name is the only serialized data, so deserialize must read back exactly one name in
        // the same position.
        dataStream.writeName(stub.getName());
    }

    @Override
    public SassScssNamedStub<PsiT> deserialize(StubInputStream dataStream, StubElement parentStub) throws IOException {
        return new SassScssNamedStub<>(StringRef.toString(dataStream.readName()), parentStub, this);
    }

    @Override
    public void indexStub(SassScssNamedStub<PsiT> stub, IndexSink sink) {
        // Each stub is indexed under its name, which is what lets name lookups in this index find
        // the declarations.
        sink.occurrence(myIndexKey, stub.getName());
    }
}
