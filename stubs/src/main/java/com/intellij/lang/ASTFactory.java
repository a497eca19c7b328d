// Stand-in for the IDE platform's AST factory.
package com.intellij.lang;

import com.intellij.psi.impl.source.tree.CompositeElement;
import com.intellij.psi.impl.source.tree.FileElement;
import com.intellij.psi.impl.source.tree.LazyParseableElement;
import com.intellij.psi.impl.source.tree.LeafElement;
import com.intellij.psi.impl.source.tree.LeafPsiElement;
import com.intellij.psi.impl.source.xml.XmlTokenImpl;
import com.intellij.psi.tree.ICompositeElementType;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.tree.ILazyParseableElementType;
import com.intellij.psi.tree.xml.IXmlLeafElementType;

public class ASTFactory {
  public CompositeElement createComposite(IElementType type) {
    if (type instanceof ICompositeElementType) return (CompositeElement)((ICompositeElementType)type).createCompositeNode();
    return new CompositeElement(type);
  }

  public LazyParseableElement createLazy(ILazyParseableElementType type, CharSequence text) {
    return type instanceof IFileElementType ? new FileElement(type, text) : new LazyParseableElement(type, text);
  }

  public LeafElement createLeaf(IElementType type, CharSequence text) {
    return type instanceof IXmlLeafElementType ? new XmlTokenImpl(type, text) : new LeafPsiElement(type, text);
  }
}
