// Stand-in for the IDE's CSS support: the style sheet file PSI.
package com.intellij.psi.css;

import com.intellij.psi.PsiFile;

public interface CssFile extends PsiFile {
}
