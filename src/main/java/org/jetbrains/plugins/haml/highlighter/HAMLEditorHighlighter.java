/*
 * Lexer-based editor highlighter for HAML: tokens come from a new HAMLSyntaxHighlighter and are
 * colored from the given scheme.
 */
package org.jetbrains.plugins.haml.highlighter;

import com.intellij.openapi.editor.colors.EditorColorsScheme;
import com.intellij.openapi.editor.ex.util.LexerEditorHighlighter;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HAMLEditorHighlighter extends LexerEditorHighlighter {
  public HAMLEditorHighlighter(@NotNull EditorColorsScheme colors, @Nullable Project project, @Nullable VirtualFile virtualFile) {
    super(new HAMLSyntaxHighlighter(), colors);
  }
}
