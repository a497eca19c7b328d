/*
 * Adds Sass and SCSS folds on top of the CSS folding builder. The inherited CSS regions are
 * collected first. A visitor then walks the whole stylesheet and adds a region for each function
 * body longer than one character. In indented .sass files, a block directly inside a ruleset has
 * its region start moved back to the nearest preceding newline leaf, provided only blank leaves
 * lie between them. The placeholder for a Sass/SCSS block is "..." in indented files and "{...}"
 * in other files.
 */
package org.jetbrains.plugins.sass.editor;

import com.intellij.lang.ASTNode;
import com.intellij.lang.folding.FoldingDescriptor;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.PsiElement;
import com.intellij.psi.css.CssRuleset;
import com.intellij.psi.css.CssStylesheet;
import com.intellij.psi.css.impl.util.editor.CssFoldingBuilder;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.sass.psi.SASSFile;
import org.jetbrains.plugins.scss.psi.SASSSCSSElementVisitor;
import org.jetbrains.plugins.scss.psi.SassScssBlock;
import org.jetbrains.plugins.scss.psi.SassScssFunctionBodyImpl;
import org.jetbrains.plugins.scss.psi.SassScssFunctionDeclarationImpl;
import org.jetbrains.plugins.scss.psi.SassScssRuleset;

public class SassScssFoldingBuilder extends CssFoldingBuilder {
    @Override
    protected FoldingDescriptor createDescriptor(PsiElement element, TextRange range) {
        // Only elements in a SASSFile whose parent is a Sass/SCSS or CSS ruleset are widened;
        // every other element reaches the base class with its range unchanged.
        if (element.getContainingFile() instanceof SASSFile && (element.getParent() instanceof SassScssRuleset || element.getParent() instanceof CssRuleset)) {
            PsiElement newLine = getPrevNewLine(element);
            if (newLine != null) {
                // The start moves to the newline and the end stays. For example, a block at 20..40
                // preceded by a "\n" leaf at 17 and two spaces becomes 17..40.
                range = TextRange.create(newLine.getTextRange().getStartOffset(), range.getEndOffset());
            }
        }
        return super.createDescriptor(element, range);
    }

    @Override
    protected void buildLanguageFoldRegions(@NotNull final List<FoldingDescriptor> descriptors,
                                            @NotNull PsiElement root,
                                            @NotNull Document document,
                                            boolean quick) {
        // The base regions go into the same list first, and the visitor appends to it afterwards.
        super.buildLanguageFoldRegions(descriptors, root, document, quick);
        // When there is no stylesheet root, only the inherited regions are produced.
        final CssStylesheet cssRoot = getStylesheet(root);
        if (cssRoot != null) {
            cssRoot.accept(new SASSSCSSElementVisitor() {
                @Override
                public void visitElement(PsiElement element) {
                    super.visitElement(element);
                    // Recursing into every child lets function declarations at any nesting depth
                    // reach visitFunctionDeclaration.
                    element.acceptChildren(this);
                }

                @Override
                public void visitFunctionDeclaration(SassScssFunctionDeclarationImpl functionDeclaration) {
                    SassScssFunctionBodyImpl body = functionDeclaration.getBody();
                    if (body != null) {
                        TextRange range = body.getTextRange();
                        // Bodies of zero or one character get no region, since there is nothing to
                        // collapse.
                        if (range.getLength() > 1) {
                            descriptors.add(createDescriptor(body, range));
                        }
                    }
                    super.visitFunctionDeclaration(functionDeclaration);
                }
            });
        }
    }

    @Override
    protected String getLanguagePlaceholderText(@NotNull ASTNode node, @NotNull TextRange range) {
        if (node instanceof SassScssBlock) {
            // The same block type gets a brace-less placeholder in indented syntax and a braced
            // one in SCSS.
            return ((SassScssBlock)node).getContainingFile() instanceof SASSFile ? "..." : "{...}";
        }
        else {
            return super.getLanguagePlaceholderText(node, range);
        }
    }

    @Nullable
    private static PsiElement getPrevNewLine(PsiElement element) {
        // Walks backwards leaf by leaf, with the true flag skipping empty leaves. Whitespace-only
        // leaves such as "  " are passed over. The first leaf whose text is exactly "\n" is
        // returned, and any other non-blank leaf ends the search with null.
        PsiElement result = PsiTreeUtil.prevLeaf(element, true);
        while (result != null) {
            String text = result.getText();
            if ("\n".equals(text)) {
                break;
            }
            else if (!StringUtil.isEmptyOrSpaces(text)) {
                return null;
            }
            result = PsiTreeUtil.prevLeaf(result, true);
        }
        // Reaching the start of the file with no newline leaves result as null.
        return result;
    }

}
