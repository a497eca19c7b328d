package org.jetbrains.plugins.scss.formatter;

import com.intellij.psi.css.impl.util.editor.CssFormattingModelBuilder;

public class SCSSFormattingModelBuilder extends CssFormattingModelBuilder {
  @Override
  protected CssFormattingExtension createExtension() {
    return new ScssFormattingExtension();
  }

  protected static class ScssFormattingExtension extends CssFormattingExtension {
  }
}
