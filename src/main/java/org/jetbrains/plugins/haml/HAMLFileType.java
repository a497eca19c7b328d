/*
 * Declares the HAML file type as one shared instance bound to HAMLLanguage, with a fixed name, the
 * default extension "haml", a localized description and an icon. Building the instance also
 * registers an editor highlighter provider for this type.
 */
package org.jetbrains.plugins.haml;

import com.intellij.openapi.editor.colors.EditorColorsScheme;
import com.intellij.openapi.editor.highlighter.EditorHighlighter;
import com.intellij.openapi.fileTypes.EditorHighlighterProvider;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.FileTypeEditorHighlighterProviders;
import com.intellij.openapi.fileTypes.LanguageFileType;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;

import icons.HamlIcons;

import javax.swing.Icon;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.haml.highlighter.HAMLEditorHighlighter;

public class HAMLFileType extends LanguageFileType {
  /**
   * The one shared instance; creating it runs the highlighter registration in the constructor.
   */
  public static final HAMLFileType HAML = new HAMLFileType();
  @NonNls public static final String DEFAULT_EXTENSION = "haml";
  @NonNls private static final String NAME = "HAML";
  @NonNls private static final String DESCRIPTION = HamlBundle.message("filetype.description.haml");

  protected HAMLFileType() {
    super(HAMLLanguage.INSTANCE);

    // A new HAMLEditorHighlighter is built for each request from the color scheme, project and
    // file; the project and file may be null.
    FileTypeEditorHighlighterProviders.INSTANCE.addExplicitExtension(this, new EditorHighlighterProvider() {
      public EditorHighlighter getEditorHighlighter(@Nullable Project project, @NotNull FileType fileType, @Nullable VirtualFile virtualFile, @NotNull  EditorColorsScheme colors) {
        return new HAMLEditorHighlighter(colors, project, virtualFile);
      }
    });
  }

  @NotNull
  public String getName() {
    return NAME;
  }

  @NotNull
  public String getDescription() {
    return DESCRIPTION;
  }

  @NotNull
  public String getDefaultExtension() {
    return DEFAULT_EXTENSION;
  }

  @Nullable
  public Icon getIcon() {
    return HamlIcons.Haml;
  }
}
