/*
 * Reports HAML indentation errors and colors attribute names. For a file, visitFile walks every
 * leaf in order and checks each INDENT token against the indent unit set by the first indented
 * line. It then visits the children so that attribute nodes reach visitHAMLAttribute. The walk
 * carries lastIndent, which is reset at line ends, and the unit found first.
 */
package org.jetbrains.plugins.haml.highlighter;

import com.intellij.lang.annotation.Annotation;
import com.intellij.lang.annotation.AnnotationHolder;
import com.intellij.lang.annotation.Annotator;
import com.intellij.openapi.progress.ProgressIndicatorProvider;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiFile;
import com.intellij.psi.impl.source.tree.LeafElement;
import com.intellij.psi.impl.source.tree.TreeElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.TokenSet;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.psi.xml.XmlElement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.haml.HamlBundle;
import org.jetbrains.plugins.haml.psi.HAMLTokenTypes;
import org.jetbrains.plugins.haml.psi.HAMLVisitor;
import org.jetbrains.plugins.haml.psi.impl.HAMLAttributeImpl;

public class HAMLAnnotator implements Annotator {
  public void annotate(@NotNull final PsiElement psiElement, @NotNull final AnnotationHolder holder) {
    psiElement.accept(new HAMLAnnotatorVisitor(holder));
  }

  private static class HAMLAnnotatorVisitor extends PsiElementVisitor implements HAMLVisitor {
    private final AnnotationHolder myHolder;
    private final IElementType myIndentTokenType;
    private final IElementType myEolTokenType;
    private final TokenSet myCommentTypes;

    public HAMLAnnotatorVisitor(@NotNull AnnotationHolder holder) {
      myHolder = holder;
      myIndentTokenType = HAMLTokenTypes.INDENT;
      myEolTokenType = HAMLTokenTypes.EOL;
      myCommentTypes = HAMLTokenTypes.COMMENTS;
    }

    public void visitFile(final PsiFile file) {
      int lastIndent = 0;
      IndentInfo indentInfo = null;
      PsiElement leaf = PsiTreeUtil.getDeepestFirst(file);
      // An empty file yields the file itself as its deepest first element, so there is nothing to
      // check.
      if (leaf == null || leaf instanceof PsiFile) return;
      PsiElement nextLeaf = PsiTreeUtil.nextLeaf(leaf);
      // Only the first leaf is tested for leading indentation; the loop starts at the second leaf.
      if (leaf.getNode().getElementType() == myIndentTokenType) {
        myHolder.createErrorAnnotation(leaf, "Indenting at the beginning of the document is illegal");
      }
      leaf = nextLeaf;
      nextLeaf = leaf != null ? PsiTreeUtil.nextLeaf(leaf) : null;
      while (leaf != null) {
        final IElementType leafType = leaf.getNode().getElementType();
        // An EOL resets the level to zero only when the next line starts unindented with content
        // and this line did not end in a line continuation. A blank line, a comment or filter
        // content keeps the previous level.
        if (leafType == myEolTokenType && nextLeaf != null
            && !TokenSet.create(myIndentTokenType, myEolTokenType, HAMLTokenTypes.COMMENT, HAMLTokenTypes.FILTER_CONTENT)
              .contains(nextLeaf.getNode().getElementType())
            && PsiTreeUtil.prevLeaf(leaf, true).getNode().getElementType() != HAMLTokenTypes.LINE_CONTINUATION) {
          lastIndent = 0;
        }
        else if (leafType == myIndentTokenType) {
          if (nextLeaf != null) {
            final IElementType nextLeafType = nextLeaf.getNode().getElementType();
            // An indent followed by an EOL or a comment is skipped, so it neither reports errors
            // nor changes the unit or lastIndent.
            if (nextLeafType != myEolTokenType && !myCommentTypes.contains(nextLeafType)) {
              String currentIndentText = leaf.getText();
              final IndentInfo currentIndent = getIndent(currentIndentText);
              final int currentIndentLength = currentIndent.length;
              if (currentIndentLength == -1) { // mixed tabs and spaces
                myHolder.createErrorAnnotation(leaf, HamlBundle.message("illegal.mixed.indentation"));
              }
              else if (currentIndentLength > 0) {
                // The first nonzero indent fixes the unit for the whole file: its length and
                // whether it uses tabs.
                if (indentInfo == null) {
                  indentInfo = currentIndent;
                  lastIndent = currentIndentLength;
                }
                else {
                  final boolean useTab = indentInfo.useTab;
                  final int indentInfoLength = indentInfo.length;

                  if (useTab && currentIndentText.contains(" ")
                      || (!useTab && currentIndentText.contains("\t"))) {
                    myHolder.createErrorAnnotation(leaf, HamlBundle.message("illegal.mixed.indentation"));
                  }
                  else {
                    final int delta = currentIndentLength - lastIndent;

                    // Take spaces with a unit of 2 and lastIndent 2. An indent of 6 gives a delta
                    // of 4, which is reported. An indent of 3 reports 1. Going from 4 down to 1
                    // gives a delta of -3, so the remainder 1 is reported instead.
                    if (currentIndentLength % indentInfoLength != 0 || delta > indentInfoLength) {
                      final int wrongDelta = delta < 0 ? currentIndentLength % indentInfoLength : delta;
                      final String message = HamlBundle.message(useTab ? "wrong.indentation.tabs" : "wrong.indentation.spaces",
                                                                wrongDelta, indentInfoLength);
                      myHolder.createErrorAnnotation(leaf, message);
                    }
                    // Rounded down to a multiple of the unit, so 5 with a unit of 2 becomes 4 for
                    // the next comparison.
                    lastIndent = currentIndentLength / indentInfoLength * indentInfoLength;
                  }
                }
              }
            }
          }
        }
        leaf = nextLeaf;
        nextLeaf = leaf != null ? PsiTreeUtil.nextLeaf(leaf) : null;
      }
      file.acceptChildren(this);
    }

    public void visitElement(final PsiElement element) {
      ProgressIndicatorProvider.checkCanceled();
      super.visitElement(element);
    }

    /**
     * Colors the name together with a directly following EQUALS token as one range, such as src=;
     * otherwise only the name. Only leaf name elements are handled.
     */
    public void visitHAMLAttribute(final HAMLAttributeImpl attribute) {
      final XmlElement element = attribute.getNameElement();
      if (element instanceof LeafElement) {
        final LeafElement leaf = (LeafElement)element;
        final int start = leaf.getStartOffset();
        final TreeElement next = leaf.getTreeNext();
        final int end = (next != null && next.getElementType() == HAMLTokenTypes.EQUALS)
                        ? next.getTextOffset() + next.getTextLength()
                        : leaf.getStartOffset() + leaf.getTextLength();
        final Annotation annotation = myHolder.createInfoAnnotation(new TextRange(start, end), null);
        annotation.setTextAttributes(HAMLHighlighter.TAG_ATTR_KEY);
      }
    }

    @NotNull
    private static IndentInfo getIndent(@NotNull final String text) {
      if (text.length() == 0) {
        return new IndentInfo(0, false);
      }
      else if (text.contains("\t ") || text.contains(" \t")) {
        return new IndentInfo(-1, false);
      }
      return new IndentInfo(text.length(), text.contains("\t"));
    }
  }

  private static class IndentInfo {
    final int length;
    final boolean useTab;

    private IndentInfo(final int length, final boolean useTab) {
      this.length = length;
      this.useTab = useTab;
    }
  }
}
