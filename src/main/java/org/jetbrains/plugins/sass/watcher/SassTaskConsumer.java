/*
 * Registers the shared SASS/SCSS compile task for .sass files under the name "sass".
 */
package org.jetbrains.plugins.sass.watcher;

import org.jetbrains.plugins.sass.SASSFileType;
import org.jetbrains.plugins.scss.watcher.SassScssTaskConsumerBase;

public class SassTaskConsumer extends SassScssTaskConsumerBase {
  public SassTaskConsumer() {
    super(SASSFileType.SASS, "sass", "Compiles .sass files into .css files");
  }
}
