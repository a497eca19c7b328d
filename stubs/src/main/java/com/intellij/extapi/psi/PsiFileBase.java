// Stand-in for the IDE platform's file PSI base.
package com.intellij.extapi.psi;

import com.intellij.lang.Language;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.impl.PsiBuilderImpl;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.FileViewProvider;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiFile;
import com.intellij.psi.impl.source.tree.FileElement;

public abstract class PsiFileBase implements PsiFile {
  private final FileViewProvider myViewProvider;
  private final Language myLanguage;
  private FileElement myTree;

  protected PsiFileBase(FileViewProvider viewProvider, Language language) {
    myViewProvider = viewProvider;
    myLanguage = language;
  }

  /**
   * Parses the view provider's contents on the first call and then keeps that tree for good,
   * whereas the platform re-parses a file whenever its text changes.
   */
  public synchronized FileElement getNode() {
    if (myTree == null) {
      ParserDefinition definition = LanguageParserDefinitions.INSTANCE.forLanguage(myLanguage);
      Project project = getProject();
      PsiBuilderImpl builder = new PsiBuilderImpl(definition, definition.createLexer(project), myViewProvider.getContents());
      myTree = (FileElement)definition.createParser(project).parse(definition.getFileNodeType(), builder);
      myTree.setPsi(this);
    }
    return myTree;
  }

  public Language getLanguage() {
    return myLanguage;
  }

  public Project getProject() {
    return myViewProvider.getManager().getProject();
  }

  public VirtualFile getVirtualFile() {
    return myViewProvider.getVirtualFile();
  }

  public String getName() {
    return getVirtualFile().getName();
  }

  public boolean isDirectory() {
    return false;
  }

  public void accept(PsiElementVisitor visitor) {
    visitor.visitFile(this);
  }

  public String toString() {
    return getClass().getSimpleName() + ":" + getName();
  }
}
