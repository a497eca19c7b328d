/*
 * Builds the reference set for the path of a Sass/SCSS import. The path text is parsed without
 * surrounding quotes, and each segment becomes a SassScssImportReference. Resolution accepts CSS,
 * Sass and SCSS file types. Completion offers only directories and stylesheet files, never the
 * importing file itself.
 */
package org.jetbrains.plugins.scss.references;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.util.Condition;
import com.intellij.openapi.util.SystemInfo;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFileSystemItem;
import com.intellij.psi.PsiReferenceProvider;
import com.intellij.psi.css.CssFileType;
import com.intellij.psi.css.impl.CssFileImpl;
import com.intellij.psi.impl.source.resolve.reference.impl.providers.FileReference;
import com.intellij.psi.impl.source.resolve.reference.impl.providers.FileReferenceSet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.sass.SASSFileType;
import org.jetbrains.plugins.scss.SCSSFileType;
import org.jetbrains.plugins.scss.psi.SASSSCSSFile;

public class SassScssImportReferenceSet extends FileReferenceSet {
    @NotNull
    private final PsiElement myRefContainingFile;

    /**
     * The check compares against the stored original file, so the importing file is still excluded
     * when the element lives in a copy of it.
     */
    private final Condition<PsiFileSystemItem> COMPLETION_FILTER = new Condition<PsiFileSystemItem>() {
        public boolean value(PsiFileSystemItem item) {
            return myRefContainingFile != item
                    && (item.isDirectory() || item instanceof CssFileImpl || item instanceof SASSSCSSFile);
        }
    };

    public SassScssImportReferenceSet(@NotNull PsiElement element, PsiReferenceProvider provider) {
        // Case sensitivity follows the host file system, and the offset skips an opening quote so
        // the ranges match the unquoted text.
        super(StringUtil.stripQuotesAroundValue(element.getText()), element, offset(element.getText()), provider,
                SystemInfo.isFileSystemCaseSensitive, true, new FileType[]{CssFileType.INSTANCE, SASSFileType.SASS, SCSSFileType.SCSS});
        myRefContainingFile = element.getContainingFile().getOriginalFile();
    }

    /**
     * Should remove quotes.
     *
     * @param text - reference text
     * @return offset.
     */
    private static int offset(String text) {
        // Returns 1 when the text starts with a single or double quote, otherwise 0; empty text
        // gives 0.
        return text.length() > 0 && (text.charAt(0) == '\'' || text.charAt(0) == '"') ? 1 : 0;
    }

    public FileReference createFileReference(TextRange range, int index, String text) {
        return new SassScssImportReference(this, range, index, text);
    }

    @Override
    protected Condition<PsiFileSystemItem> getReferenceCompletionFilter() {
        return COMPLETION_FILTER;
    }
}
