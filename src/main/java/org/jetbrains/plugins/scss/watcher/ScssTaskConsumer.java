/*
 * Binds the SCSS file type to the shared task consumer base under the name scss, with its compile
 * description.
 */
package org.jetbrains.plugins.scss.watcher;

import org.jetbrains.plugins.scss.SCSSFileType;

public class ScssTaskConsumer extends SassScssTaskConsumerBase {
  public ScssTaskConsumer() {
    super(SCSSFileType.SCSS, "scss", "Compiles .scss files into .css files");
  }
}
