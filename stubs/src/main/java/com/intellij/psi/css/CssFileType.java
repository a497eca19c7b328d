// Stand-in for the IDE's CSS support: the plain CSS file type.
package com.intellij.psi.css;

import com.intellij.openapi.fileTypes.FileType;

import javax.swing.Icon;

public class CssFileType implements FileType {
  public static final CssFileType INSTANCE = new CssFileType();

  public String getName() {
    return "CSS";
  }

  public String getDescription() {
    return "Cascading style sheet";
  }

  public String getDefaultExtension() {
    return "css";
  }

  public Icon getIcon() {
    return null;
  }
}
