package org.jetbrains.plugins.scss;

import com.intellij.openapi.fileTypes.LanguageFileType;

import icons.SassIcons;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.sass.SASSBundle;

public class SCSSFileType extends LanguageFileType {
  public static final SCSSFileType SCSS = new SCSSFileType();

  private SCSSFileType() {
    super(SCSSLanguage.INSTANCE);
  }

  @NotNull
  public String getName() {
    return "SCSS";
  }

  @NotNull
  public String getDescription() {
    return SASSBundle.message("scss.file.type.description");
  }

  @NotNull
  public String getDefaultExtension() {
    return "scss";
  }

  public Icon getIcon() {
    return SassIcons.Sass;
  }
}
