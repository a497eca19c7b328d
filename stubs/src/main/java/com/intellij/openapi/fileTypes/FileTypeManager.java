// Stand-in for the IDE platform's file type registry: the `fileType` entries of plugin.xml, by extension.
package com.intellij.openapi.fileTypes;

import com.intellij.openapi.extensions.Extensions;

import java.util.Arrays;

import org.jdom.Element;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FileTypeManager {
  private static final FileTypeManager ourInstance = new FileTypeManager();

  @NotNull
  public static FileTypeManager getInstance() {
    return ourInstance;
  }

  @Nullable
  public FileType getFileTypeByExtension(@NotNull String extension) {
    for (Element element : Extensions.getExtensionElements("com.intellij.fileType")) {
      String extensions = element.getAttributeValue("extensions");
      if (extensions != null && Arrays.asList(extensions.split(";")).contains(extension)) {
        return (FileType)Extensions.getInstance(element);
      }
    }
    return null;
  }

  @Nullable
  public FileType getFileTypeByFileName(@NotNull String fileName) {
    int dot = fileName.lastIndexOf('.');
    return dot < 0 ? null : getFileTypeByExtension(fileName.substring(dot + 1));
  }
}
