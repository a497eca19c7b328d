/*
 * PSI element for an SCSS variable declaration, built either from a stub or from a parsed tree
 * node. When a stub is attached, the name and the global flag come from it. Otherwise the name
 * comes from a first child that is a variable element, and the global flag from whether the parent
 * is a ruleset list. That same name child drives renaming, the text offset and the tree-path name.
 * The value is simply the last child.
 */
package org.jetbrains.plugins.scss.psi;

import com.intellij.icons.AllIcons;
import com.intellij.lang.ASTNode;
import com.intellij.navigation.ItemPresentation;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.css.CssRulesetList;
import com.intellij.psi.stubs.IStubElementType;
import com.intellij.util.IncorrectOperationException;

import javax.swing.Icon;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.scss.SassScssNamedItemPresentation;
import org.jetbrains.plugins.scss.psi.stubs.impl.SassScssVariableDeclarationStub;

public class SassScssVariableDeclarationImpl extends ScssStubElement<SassScssVariableDeclarationStub> implements SassScssVariableDeclaration {

    /**
     * Builds the element over a stub, so the name and the global flag can be read without the
     * syntax tree.
     */
    public SassScssVariableDeclarationImpl(@NotNull final SassScssVariableDeclarationStub stub,
                                @NotNull final IStubElementType nodeType) {
        super(stub, nodeType);
    }

    public SassScssVariableDeclarationImpl(@NotNull final ASTNode node) {
        super(node);
    }

    @Override
    @NotNull
    public String getName() {
        // On the stub path the name comes from the stub. It does not fall back to the tree.
        final SassScssVariableDeclarationStub stub = getStub();
        if (stub != null) {
            return stub.getName();
        } else {
            final SassScssVariableImpl nameIdentifier = getNameIdentifier();
            // With no variable as first child the name is the empty string.
            return nameIdentifier != null ? nameIdentifier.getName() : "";
        }
    }

    @Override
    public boolean isGlobal() {
        final SassScssVariableDeclarationStub stub = getStub();
        if (stub != null) {
            return stub.isGlobal();
        }
        // A declaration directly inside the top-level ruleset list is global
        final PsiElement element = getParent();
        return element instanceof CssRulesetList;
    }

    @Override
    @Nullable
    public SassScssVariableImpl getNameIdentifier() {
        final PsiElement firstChild = getFirstChild();
        // Only the first child counts, so a variable that appears later in the declaration is
        // never taken as the name.
        return firstChild instanceof SassScssVariableImpl ? (SassScssVariableImpl) firstChild : null;
    }

    @Override
    @Nullable
    public PsiElement getValue() {
        // Returns whatever node comes last, with no check of its type. For a declaration with a
        // single child, this is the same node as the name identifier.
        return getLastChild();
    }

    public PsiElement setName(@NonNls @NotNull final String name) throws IncorrectOperationException {
        final SassScssVariableImpl namedElement = getNameIdentifier();
        // With no name identifier the rename is skipped without error, and the declaration itself
        // is returned unchanged.
        if (namedElement != null) {
            namedElement.setName(name);
        }
        return this;
    }

    @Override
    public int getTextOffset() {
        final PsiElement nameId = getNameIdentifier();
        // Points at the name child, which skips the '$', so the offset lands on the name rather
        // than the start of the declaration. With no name child it falls back to the element's own
        // offset.
        return nameId != null ? nameId.getTextOffset() : super.getTextOffset();
    }

    @Override
    public void accept(@NotNull final PsiElementVisitor visitor) {
        // SCSS-aware visitors get the specific callback, and any other visitor gets the generic
        // one from the base class.
        if (visitor instanceof SASSSCSSElementVisitor) ((SASSSCSSElementVisitor)visitor).visitVariableDeclaration(this);
        else super.accept(visitor);
    }

    @Override
    public Icon getIcon(final int flags) {
        return AllIcons.Nodes.Variable;
    }

    @Override
    @NotNull
    public ItemPresentation getPresentation() {
        return new SassScssNamedItemPresentation(this);
    }
}
