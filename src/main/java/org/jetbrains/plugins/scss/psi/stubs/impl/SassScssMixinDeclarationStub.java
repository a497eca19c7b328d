/*
 * Holds a mixin declaration's name in the stub tree so the declaration can be rebuilt and indexed
 * without parsing. The caller passes the element type, so stubs read from the stream and stubs
 * built from PSI carry the same type.
 */
package org.jetbrains.plugins.scss.psi.stubs.impl;

import com.intellij.psi.stubs.IStubElementType;
import com.intellij.psi.stubs.NamedStub;
import com.intellij.psi.stubs.StubBase;
import com.intellij.psi.stubs.StubElement;

import org.jetbrains.plugins.scss.psi.SassScssMixinDeclaration;

public class SassScssMixinDeclarationStub extends StubBase<SassScssMixinDeclaration>
        implements NamedStub<SassScssMixinDeclaration> {

    private final String myName;

    public SassScssMixinDeclarationStub(String name, StubElement parent, IStubElementType elementType) {
        super(parent, elementType);
        myName = name;
    }

    @Override
    public String getName() {
        return myName;
    }
}
