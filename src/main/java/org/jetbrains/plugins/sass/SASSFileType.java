/*
 * SASS file type that reuses the SCSS file type logic, so its name is "SASS" and its extension is
 * "sass".
 */
package org.jetbrains.plugins.sass;

import org.jetbrains.plugins.scss.SCSSFileType;

public class SASSFileType extends SCSSFileType {
  public static final SASSFileType SASS = new SASSFileType();

  private SASSFileType() {
    super(SASSLanguage.INSTANCE);
  }
}
