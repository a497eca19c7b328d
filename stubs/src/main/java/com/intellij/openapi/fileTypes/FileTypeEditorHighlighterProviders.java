// Stand-in for the IDE platform's editor highlighter providers.
package com.intellij.openapi.fileTypes;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FileTypeEditorHighlighterProviders {
  public static final FileTypeEditorHighlighterProviders INSTANCE = new FileTypeEditorHighlighterProviders();

  private final Map<FileType, EditorHighlighterProvider> myProviders = new ConcurrentHashMap<>();

  public void addExplicitExtension(FileType fileType, EditorHighlighterProvider provider) {
    myProviders.putIfAbsent(fileType, provider);
  }

  public EditorHighlighterProvider forFileType(FileType fileType) {
    // Sees only providers added explicitly, not those registered in plugin.xml.
    return myProviders.get(fileType);
  }
}
