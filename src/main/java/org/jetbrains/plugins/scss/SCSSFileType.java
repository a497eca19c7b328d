/*
 * File type for SCSS, also extended for SASS. Name, extension and description all come from the
 * language ID: for SCSS the name is "SCSS", the extension is "scss", and the description is looked
 * up under scss.file.type.description.
 */
package org.jetbrains.plugins.scss;

import com.intellij.lang.Language;
import com.intellij.openapi.fileTypes.LanguageFileType;

import icons.SassIcons;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.sass.SASSBundle;

public class SCSSFileType extends LanguageFileType {
  /**
   * Shared SCSS instance; the constructor is protected so that subclasses such as the SASS file
   * type can supply their own language.
   */
  public static final SCSSFileType SCSS = new SCSSFileType(SCSSLanguage.INSTANCE);

  protected SCSSFileType(@NotNull Language language) {
    super(language);
  }

  @NotNull
  public String getName() {
    return getLanguage().getID();
  }

  @NotNull
  public String getDescription() {
    return SASSBundle.message(getDefaultExtension() + ".file.type.description");
  }

  @NotNull
  public String getDefaultExtension() {
    return getName().toLowerCase();
  }

  public Icon getIcon() {
    return SassIcons.Sass;
  }
}
