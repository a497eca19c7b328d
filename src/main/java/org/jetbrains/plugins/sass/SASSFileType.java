package org.jetbrains.plugins.sass;

import com.intellij.openapi.fileTypes.LanguageFileType;

import icons.SassIcons;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public class SASSFileType extends LanguageFileType {
  public static final SASSFileType SASS = new SASSFileType();

  private SASSFileType() {
    super(SASSLanguage.INSTANCE);
  }

  @NotNull
  public String getName() {
    return "SASS";
  }

  @NotNull
  public String getDescription() {
    return SASSBundle.message("sass.file.type.description");
  }

  @NotNull
  public String getDefaultExtension() {
    return "sass";
  }

  public Icon getIcon() {
    return SassIcons.Sass;
  }
}
