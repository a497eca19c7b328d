/*
 * Declares OP_BRACE and CL_BRACE as the only brace pair, marked non-structural. An opening brace
 * may be auto-paired before any token type. A construct is taken to start at its own opening
 * brace, so the offset is returned unchanged.
 */
package org.jetbrains.plugins.haml.highlighter;

import com.intellij.lang.BracePair;
import com.intellij.lang.PairedBraceMatcher;
import com.intellij.psi.PsiFile;
import com.intellij.psi.tree.IElementType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.haml.psi.HAMLTokenTypes;

public final class HAMLBraceMatcher implements PairedBraceMatcher {
  private static final BracePair[] BRACE_PAIRS =
    new BracePair[]{new BracePair(HAMLTokenTypes.OP_BRACE, HAMLTokenTypes.CL_BRACE, false),};


  public BracePair[] getPairs() {
    return BRACE_PAIRS;
  }

  public boolean isPairedBracesAllowedBeforeType(@NotNull final IElementType lbraceType, @Nullable final IElementType contextType) {
    return true;
  }

  public int getCodeConstructStart(final PsiFile file, final int openingBraceOffset) {
    return openingBraceOffset;
  }
}
