/*
 * Resolves and edits one path segment of a Sass/SCSS import, where the target file may be written
 * with or without a leading underscore and with or without a .scss, .sass or .css extension.
 * Resolution combines the base file-reference lookup with lookups on the name as written and on
 * its underscore form, each also tried with .sass and .scss appended. For the last segment, files
 * are then preferred over directories. Renaming and completion go the other way: they turn a file
 * name into import text by dropping the scss/sass extension and the leading underscore. New files
 * get the importing file's extension and an underscore.
 */
package org.jetbrains.plugins.scss.references;

import com.google.common.base.Joiner;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.google.common.collect.Sets;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileSystemItem;
import com.intellij.psi.ResolveResult;
import com.intellij.psi.impl.source.resolve.reference.impl.providers.FileInfoManager;
import com.intellij.psi.impl.source.resolve.reference.impl.providers.FileReference;
import com.intellij.psi.impl.source.resolve.reference.impl.providers.FileReferenceSet;
import com.intellij.util.IncorrectOperationException;

import gnu.trove.THashSet;

import java.io.File;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.sass.SASSBundle;
import org.jetbrains.plugins.scss.psi.SASSSCSSFile;

public class SassScssImportReference extends FileReference {
    @NonNls protected static final String SCSS_EXT = "scss";
    @NonNls protected static final String SASS_EXT = "sass";
    @NonNls protected static final String CSS_EXT = "css";
    /**
     * Joins a name and extensions with dots; with an empty name the result starts with a dot, such
     * as ".scss", which endsWithExtensions relies on.
     */
    private static final Joiner EXTENSIONS_JOINER = Joiner.on(".");
    @NonNls private static final String EMPTY_STRING = "";

    @NotNull
    public String getUnresolvedMessagePattern() {
        return SASSBundle.message("inspections.unresolved.import");
    }  

    public SassScssImportReference(@NotNull FileReferenceSet fileReferenceSet, TextRange range, int index, String text) {
        super(fileReferenceSet, range, index, text);
    }

    @Override
    public String getFileNameToCreate() {
        final String result = super.getFileNameToCreate();

        // Only the last segment is a file name; earlier segments are directories and keep the base
        // name.
        if (!isLast()) {
            return result;
        }

        String filename = result;

        // A name with none of the three extensions takes the importing file's extension, e.g.
        // "colors" imported from a.scss becomes "colors.scss".
        if (!endsWithExtensions(filename, SCSS_EXT)
                && !endsWithExtensions(filename, SASS_EXT)
                && !endsWithExtensions(filename, CSS_EXT)) {

            final VirtualFile virtualFile = getElement().getContainingFile().getVirtualFile();
            if (virtualFile != null) {
                final String originalExtension = virtualFile.getExtension();
                filename = filename + "." + originalExtension;
            }
        }

        // Sass and SCSS files are created as partials with a leading underscore, so "colors.scss"
        // becomes "_colors.scss"; a .css name is left as is.
        if (endsWithExtensions(filename, SCSS_EXT) || endsWithExtensions(filename, SASS_EXT)) {
            if (!filename.startsWith("_")) {
                filename = "_" + filename;
            }
        }

        return filename;
    }

    @Override
    protected Object createLookupItem(PsiElement candidate) {
        if (candidate instanceof SASSSCSSFile) {
            final PsiFile psiFile = (PsiFile) candidate;
            // Completion inserts the import form of the name, e.g. "_colors.scss" is offered as
            // "colors", while the type text shows the real file name.
            final LookupElementBuilder lookupElementBuilder = FileInfoManager.getFileLookupItem(
                    psiFile, createImportTextForFileName(psiFile.getName()), psiFile.getIcon(0));

            return lookupElementBuilder.withTypeText(psiFile.getName(), true);
        }

        return super.createLookupItem(candidate);
    }

    @Override
    public PsiElement handleElementRename(String newElementName) throws IncorrectOperationException {
        // The new name is converted to import form before the base rename, so renaming to
        // "_new.scss" writes "new" into the import.
        return super.handleElementRename(createImportTextForFileName(newElementName));
    }

    @Override
    protected PsiElement rename(String newName) throws IncorrectOperationException {
        return super.rename(createImportTextForFileName(newName));
    }

    @NotNull
    protected ResolveResult[] innerResolve(boolean caseSensitive) {
        // Quotes are stripped so the name variants below are built from the bare path text.
        final String referenceText = StringUtil.stripQuotesAroundValue(getText());

        // A set, so a result reached through several name variants is kept once.
        Collection<ResolveResult> result = Sets.newHashSet(super.innerResolve(caseSensitive));

        // Variants are tried only for a non-empty last segment, e.g. "colors" is also looked up as
        // "colors.sass", "colors.scss", "_colors", "_colors.sass" and "_colors.scss".
        if (isLast() && !referenceText.isEmpty()) {
            result.addAll(innerResolveWithNameVariants(caseSensitive, referenceText));

            if (!referenceText.startsWith("_")) {
                result.addAll(innerResolveWithNameVariants(caseSensitive, "_" + referenceText));
            }
        }

        // For the last segment, directories are dropped when at least one file matched; if only
        // directories matched, they are kept so the reference still resolves.
        if (isLast()) {
            final Collection<ResolveResult> resultWithoutDirectories =
                    Collections2.filter(result, new Predicate<ResolveResult>() {
                        public boolean apply(final ResolveResult input) {
                            return input.getElement() instanceof PsiFile;
                        }
                    });
            if (!resultWithoutDirectories.isEmpty()) {
                result = resultWithoutDirectories;
            }
        }

        final int resultCount = result.size();
        return resultCount > 0
                ? result.toArray(new ResolveResult[resultCount])
                : ResolveResult.EMPTY_ARRAY;
    }

    protected Collection<ResolveResult> innerResolveWithNameVariants(boolean caseSensitive, String referenceText) {
        // The text is tried as written and, when it has none of the three extensions, with .sass
        // and .scss appended; .css is never appended.
        Collection<ResolveResult> result = innerResolve(caseSensitive, referenceText);

        if (!endsWithExtensions(referenceText, SCSS_EXT) &&
                !endsWithExtensions(referenceText, SASS_EXT) &&
                !endsWithExtensions(referenceText, CSS_EXT)) {

            result.addAll(innerResolve(caseSensitive, withExtensions(referenceText, SASS_EXT)));
            result.addAll(innerResolve(caseSensitive, withExtensions(referenceText, SCSS_EXT)));
        }

        return result;
    }

    protected Collection<ResolveResult> innerResolve(boolean caseSensitive, String referenceText) {
        // Each non-null context is searched with the base lookup, and all matches are gathered
        // into one set.
        final Collection<PsiFileSystemItem> contexts = getContexts();

        Collection<ResolveResult> result = new THashSet<ResolveResult>();

        for (PsiFileSystemItem context : contexts) {
            if (context != null) {
                innerResolveInContext(referenceText, context, result, caseSensitive);
            }
        }

        return result;
    }

    private static String createImportTextForFileName(String path) {
        // Only names ending in scss or sass are changed; any other name, including .css, is
        // returned unchanged.
        if (endsWithExtensions(path, SCSS_EXT) || endsWithExtensions(path, SASS_EXT)) {

            // A double extension such as "x.css.scss" keeps its full name; otherwise the last
            // extension is dropped, e.g. "_colors.scss" becomes "_colors".
            if (!endsWithExtensions(path, CSS_EXT, SCSS_EXT)
                    && !endsWithExtensions(path, CSS_EXT, SASS_EXT)) {
                path = withoutExtension(path);
            }

            // The path is split so only its last part loses the underscore, e.g. "dir/_colors"
            // becomes "dir/colors", rejoined with the platform separator; a lone "_" is kept.
            final List<String> strings = FileUtil.splitPath(path);

            if (strings.size() > 0) {
                String fileName = strings.remove(strings.size() - 1);
                if (StringUtil.startsWithChar(fileName, '_') && fileName.length() > 1) {
                    fileName = fileName.substring(1);
                }

                strings.add(fileName);
                path = StringUtil.join(strings, File.separator);
            }
        }
        return path;
    }

    /**
     * Tests for the suffix of a dot plus the extensions joined by dots, e.g. ("a.css.scss", "css",
     * "scss") checks ".css.scss".
     */
    protected static boolean endsWithExtensions(String text, String extension, String... rest) {
        return text.endsWith(withExtensions(EMPTY_STRING, extension, rest));
    }

    private static String withoutExtension(String fileName) {
        // Cuts at the last dot; a name without a dot is returned whole.
        final int index = fileName.lastIndexOf('.');
        if (index < 0) {
            return fileName;
        }
        return fileName.substring(0, index);
    }

    protected static String withExtensions(String text, String extension, String... rest) {
        return EXTENSIONS_JOINER.join(text, extension, rest);
    }
}
