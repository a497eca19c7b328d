// Stand-in for the IDE platform's file type registry.
package com.intellij.openapi.fileTypes;

import com.intellij.openapi.extensions.Extensions;

import java.util.Arrays;

import org.jdom.Element;

public class FileTypeManager {
  private static final FileTypeManager ourInstance = new FileTypeManager();

  public static FileTypeManager getInstance() {
    return ourInstance;
  }

  public FileType getFileTypeByFileName(String fileName) {
    int dot = fileName.lastIndexOf('.');
    for (Element element : Extensions.getExtensionElements("com.intellij.fileType")) {
      String extensions = element.getAttributeValue("extensions");
      if (dot >= 0 && extensions != null && Arrays.asList(extensions.split(";")).contains(fileName.substring(dot + 1))) {
        return (FileType)Extensions.getInstance(element);
      }
    }
    // Unknown names give null here; the platform returns its unknown file type.
    return null;
  }
}
