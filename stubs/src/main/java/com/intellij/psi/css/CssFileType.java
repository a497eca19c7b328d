// Stand-in for the IDE's CSS support: the plain CSS file type.
package com.intellij.psi.css;

import com.intellij.openapi.fileTypes.FileType;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CssFileType implements FileType {
  public static final CssFileType INSTANCE = new CssFileType();

  @NotNull
  public String getName() {
    return "CSS";
  }

  @NotNull
  public String getDescription() {
    return "Cascading style sheet";
  }

  @NotNull
  public String getDefaultExtension() {
    return "css";
  }

  @Nullable
  public Icon getIcon() {
    return null;
  }
}
