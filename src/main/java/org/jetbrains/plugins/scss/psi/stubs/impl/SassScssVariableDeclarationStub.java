/*
 * Keeps a variable declaration's name and its global flag in the stub tree. Unlike the mixin stub,
 * the constructor fixes the element type to the SCSS variable declaration type instead of taking
 * it from the caller.
 */
package org.jetbrains.plugins.scss.psi.stubs.impl;

import com.intellij.psi.stubs.NamedStub;
import com.intellij.psi.stubs.StubBase;
import com.intellij.psi.stubs.StubElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.scss.SCSSElementTypes;
import org.jetbrains.plugins.scss.psi.SassScssVariableDeclaration;

public class SassScssVariableDeclarationStub extends StubBase<SassScssVariableDeclaration>
        implements NamedStub<SassScssVariableDeclaration> {
    @NotNull
    private final String myName;

    /**
     * Set only in the constructor and read back through isGlobal, which the element type writes
     * after the name when serializing.
     */
    private boolean myGlobal;

    public SassScssVariableDeclarationStub(@NotNull String name, boolean global, StubElement parent) {
        super(parent, SCSSElementTypes.SCSS_VARIABLE_DECLARATION);
        myName = name;
        myGlobal = global;
    }

    @NotNull
    @Override
    public String getName() {
        return myName;
    }

    public boolean isGlobal() {
        return myGlobal;
    }
}
