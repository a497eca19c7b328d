// Stand-in for the IDE's CSS support.
package com.intellij.psi.css.impl;

import com.intellij.extapi.psi.PsiFileBase;
import com.intellij.lang.Language;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.css.CssFile;

public class CssFileImpl extends PsiFileBase implements CssFile {
  public CssFileImpl(FileViewProvider viewProvider, Language language) {
    super(viewProvider, language);
  }

  public FileType getFileType() {
    return getVirtualFile().getFileType();
  }
}
