// Stand-in for the IDE platform's editor highlighter providers.
package com.intellij.openapi.fileTypes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FileTypeEditorHighlighterProviders {
  public static final FileTypeEditorHighlighterProviders INSTANCE = new FileTypeEditorHighlighterProviders();

  private final Map<FileType, EditorHighlighterProvider> myProviders = new ConcurrentHashMap<>();

  public void addExplicitExtension(@NotNull FileType fileType, @NotNull EditorHighlighterProvider provider) {
    myProviders.putIfAbsent(fileType, provider);
  }

  @Nullable
  public EditorHighlighterProvider forFileType(@NotNull FileType fileType) {
    return myProviders.get(fileType);
  }
}
