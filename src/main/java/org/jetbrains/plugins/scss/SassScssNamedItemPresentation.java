/*
 * Supplies the text, location and icon shown for a named Sass/SCSS element. The text is an
 * optional custom string or the element's name, and the location is the file path with a 1-based
 * line number appended when a document exists. Lookup items take their icon and type text from
 * such a presentation.
 */
package org.jetbrains.plugins.scss;

import com.intellij.navigation.ItemPresentation;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiDocumentManager;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.presentation.java.SymbolPresentationUtil;

import javax.swing.Icon;

import org.jetbrains.annotations.Nullable;

public class SassScssNamedItemPresentation implements ItemPresentation {
  private final PsiNamedElement myElement;
  private final String myCustomText;

  public SassScssNamedItemPresentation(PsiNamedElement element) {
    this(element, null);
  }

  public SassScssNamedItemPresentation(PsiNamedElement element, @Nullable String customText) {
    myElement = element;
    myCustomText = customText;
  }


  public String getPresentableText() {
    // A non-null custom text always overrides the element's name.
    return myCustomText != null ? myCustomText : myElement.getName();
  }

  @Override
  public String getLocationString() {
    // The location starts as the path of the containing file.
    String filePathPresentation = SymbolPresentationUtil.getFilePathPresentation(myElement.getContainingFile());

    final Project project = myElement.getProject();
    final PsiFile containingFile = myElement.getContainingFile();
    Document document = PsiDocumentManager.getInstance(project).getDocument(containingFile);
    if (document != null) {
      // Document line numbers are zero-based, so one is added: an element on the third line gives
      // ":3". Without a document only the path is returned.
      filePathPresentation += ":" + (document.getLineNumber(myElement.getTextOffset()) + 1);
    }

    return filePathPresentation;
  }

  @Override
  public Icon getIcon(boolean open) {
    // Asks the element for its icon with flags 0; the open argument is not used.
    return myElement.getIcon(0);
  }
}
