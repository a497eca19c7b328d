// Stand-in for the IDE platform's file type registry.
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
  public FileType getFileTypeByFileName(@NotNull String fileName) {
    int dot = fileName.lastIndexOf('.');
    for (Element element : Extensions.getExtensionElements("com.intellij.fileType")) {
      String extensions = element.getAttributeValue("extensions");
      if (dot >= 0 && extensions != null && Arrays.asList(extensions.split(";")).contains(fileName.substring(dot + 1))) {
        return (FileType)Extensions.getInstance(element);
      }
    }
    return null;
  }
}
