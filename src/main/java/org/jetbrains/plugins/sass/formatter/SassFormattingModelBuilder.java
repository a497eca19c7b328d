/*
 * Adapts the SCSS formatter to indented Sass by returning one shared extension from
 * createExtension, whose hooks choose indents and block kinds. The extension's factories swap in
 * Sass root, ruleset and property blocks. Mixin and function declarations are laid out as
 * rulesets, and include statements as property blocks. CONTAINERS decides which parents indent
 * their children one level, both for single tokens and for the sub-blocks built here.
 */
package org.jetbrains.plugins.sass.formatter;

import com.intellij.formatting.Alignment;
import com.intellij.formatting.Block;
import com.intellij.formatting.Indent;
import com.intellij.lang.ASTNode;
import com.intellij.psi.PsiElement;
import com.intellij.psi.css.CssBlock;
import com.intellij.psi.css.codeStyle.CssCodeStyleSettings;
import com.intellij.psi.css.impl.CssElementTypes;
import com.intellij.psi.css.impl.util.editor.CssFormattingModelBuilder;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.psi.xml.XmlToken;

import java.util.List;

import org.jetbrains.plugins.sass.psi.SASSElementTypes;
import org.jetbrains.plugins.sass.psi.SASSTokenTypes;
import org.jetbrains.plugins.sass.psi.impl.SASSMixinDeclaration;
import org.jetbrains.plugins.scss.SCSSElementTypes;
import org.jetbrains.plugins.scss.formatter.SCSSFormattingModelBuilder;
import org.jetbrains.plugins.scss.psi.SCSSIncludeImpl;
import org.jetbrains.plugins.scss.psi.SassScssFunctionBodyImpl;
import org.jetbrains.plugins.scss.psi.SassScssFunctionDeclarationImpl;
import org.jetbrains.plugins.scss.psi.SassScssVariableDeclaration;

public class SassFormattingModelBuilder extends SCSSFormattingModelBuilder {
    /**
     * A token or sub-block whose parent has one of these element types gets a normal indent rather
     * than none.
     */
    public static final TokenSet CONTAINERS = TokenSet.create(CssElementTypes.CSS_DECLARATION_BLOCK, SASSElementTypes.DECLARATION_BLOCK, SASSElementTypes.FUNCTION_BODY, SCSSElementTypes.SCSS_PROPERTY_RULESET);

    @Override
    protected CssFormattingExtension createExtension() {
        return SassFormattingExtension.INSTANCE;
    }

    protected static class SassFormattingExtension extends ScssFormattingExtension {
        /**
         * The extension holds no fields, so one instance serves every formatting run.
         */
        static final SassFormattingExtension INSTANCE = new SassFormattingExtension();

        @Override
        public Indent getTokenIndent(XmlToken token, CssCodeStyleSettings settings, IElementType parentType) {
            if (SASSTokenTypes.COMMENTS.contains(token.getTokenType())) {
                // Comments are indented one level unless they sit directly under the file root, so
                // a top-level comment stays flush left.
                return parentType != SASSElementTypes.SASS_FILE ? Indent.getNormalIndent() : Indent.getNoneIndent();
            }
            else {
                PsiElement parent = token.getParent();
                // Tokens with no parent, or whose parent is not a container, fall through to the
                // SCSS rules.
                if (parent != null && CONTAINERS.contains(parent.getNode().getElementType())) {
                    return Indent.getNormalIndent();
                }
            }
            return super.getTokenIndent(token, settings, parentType);
        }

        @Override
        public boolean addSubBlocksOfExtendedLanguage(PsiElement root, CssCodeStyleSettings settings, int propertyValueWidth, List<Block> result) {
            // This default is normal inside a container and none elsewhere; the include branch
            // below may override it.
            Indent indent = CONTAINERS.contains(root.getParent().getNode().getElementType()) ? Indent.getNormalIndent() : Indent.getNoneIndent();
            if (root instanceof SassScssVariableDeclaration) {
                PsiElement parent = root.getParent();
                // A variable declaration directly inside a mixin or function declaration gets a
                // plain block with no indent. Variables anywhere else skip the remaining branches
                // and go to the SCSS handling.
                if (parent instanceof SASSMixinDeclaration || parent instanceof SassScssFunctionDeclarationImpl) {
                    result.add(new CssSimpleBlock(root.getNode(), settings, Indent.getNoneIndent(), propertyValueWidth, this));
                    return true;
                }
            }
            else if (root instanceof SASSMixinDeclaration || root instanceof SassScssFunctionDeclarationImpl) {
                // A mixin or function declaration is formatted as a ruleset block with the
                // container-based indent and no alignment.
                result.add(createRulesetBlock(root.getNode(), settings, indent, propertyValueWidth, this, null));
                return true;
            } else if (root instanceof SCSSIncludeImpl) {
                PsiElement nextBlock = PsiTreeUtil.getNextSiblingOfType(root, CssBlock.class);
                if (nextBlock != null) {
                    // An include followed by a sibling CSS block is never indented, even inside a
                    // container. Its whole text length is passed as the property-name length.
                    indent = Indent.getNoneIndent();
                }
                result.add(new SassPropertyBlock(root, settings, indent, propertyValueWidth, this, root.getTextLength()));
                return true;
            }
            return super.addSubBlocksOfExtendedLanguage(root, settings, propertyValueWidth, result);
        }

        @Override
        public boolean addXmlBlock(XmlToken token) {
            // A token whose text is only whitespace, such as "  \n", returns true at once without
            // consulting the base extension.
            if (token.getText().trim().length() == 0) return true;
            return super.addXmlBlock(token);
        }

        @Override
        public CssRulesetBlock createRulesetBlock(ASTNode node, CssCodeStyleSettings settings, Indent indent, int propertyValueWidth, CssFormattingExtension extension, Alignment alignment) {
            return new SassRulesetBlock(node, settings, indent, propertyValueWidth, extension, alignment);
        }

        @Override
        public CssRootBlock createRootBlock(ASTNode node, CssCodeStyleSettings settings, int propertyValueWidth, CssFormattingExtension extension) {
            return new SassRootBlock(node, settings, propertyValueWidth, extension);
        }

        @Override
        public CssPropertyBlock createPropertyBlock(ASTNode node, CssCodeStyleSettings settings,
                                                       Indent indent, int propertyValueWidth, CssFormattingExtension extension,
                                                       int propertyNameLength, final Alignment alignmentForColon, final Alignment alignmentForValue) {

            // The incoming indent is replaced. A property directly inside a PROPERTY_RULESET gets
            // none. Otherwise it is indented normally if it has any CSS block or function body
            // ancestor, and gets none at the top level.
            indent = node.getTreeParent().getElementType() != SASSElementTypes.PROPERTY_RULESET &&
                     (PsiTreeUtil.getParentOfType(node.getPsi(), CssBlock.class) != null ||
                         PsiTreeUtil.getParentOfType(node.getPsi(), SassScssFunctionBodyImpl.class) != null ) ?
                         Indent.getNormalIndent() : Indent.getNoneIndent();
            return new SassPropertyBlock(node.getPsi(), settings, indent, propertyValueWidth, extension, propertyNameLength);
        }
    }
}
