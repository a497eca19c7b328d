/*
 * Builds the AST nodes for HAML parse trees and lets every registered HAMLInjectedASTFactory
 * extension try first. Each of the three creation methods asks the extensions in order and returns
 * the first non-null node. Only when all of them decline does it use its own mapping, and after
 * that the platform ASTFactory defaults. Composite types get HAML-specific implementation classes.
 */
package org.jetbrains.plugins.haml;

import com.intellij.lang.ASTFactory;
import com.intellij.openapi.extensions.Extensions;
import com.intellij.psi.impl.source.tree.CompositeElement;
import com.intellij.psi.impl.source.tree.LazyParseableElement;
import com.intellij.psi.impl.source.tree.LeafElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.ILazyParseableElementType;
import com.intellij.psi.xml.XmlTokenType;

import org.jetbrains.plugins.haml.psi.HAMLElementTypes;
import org.jetbrains.plugins.haml.psi.HAMLTokenTypes;
import org.jetbrains.plugins.haml.psi.impl.HAMLAttributeImpl;
import org.jetbrains.plugins.haml.psi.impl.HAMLAttributeValueImpl;
import org.jetbrains.plugins.haml.psi.impl.HAMLClassOrIdImpl;
import org.jetbrains.plugins.haml.psi.impl.HAMLDoctypeImpl;
import org.jetbrains.plugins.haml.psi.impl.HAMLDocumentImpl;
import org.jetbrains.plugins.haml.psi.impl.HAMLPseudoWhitespaceImpl;
import org.jetbrains.plugins.haml.psi.impl.HAMLTagImpl;

public class HAMLAstFactory extends ASTFactory implements HAMLTokenTypes, HAMLElementTypes {
  public CompositeElement createComposite(IElementType type) {
    // Extensions are queried on every call, so one registered at this extension point can replace
    // the built-in node for any type, HAML_TAG included.
    for (HAMLInjectedASTFactory ext : Extensions.getExtensions(HAMLInjectedASTFactory.EP_NAME)) {
      CompositeElement element = ext.createComposite(type);
      if (element != null) return element;
    }

    if (type == HAML_TAG) return new HAMLTagImpl();
    if (type == HAML_ARGUMENT) return new HAMLAttributeImpl();
    if (type == HAML_ARGUMENT_VALUE) return new HAMLAttributeValueImpl();
    if (type == HAML_DOCTYPE) return new HAMLDoctypeImpl();
    if (type == HAML_DOCUMENT) return new HAMLDocumentImpl();
    // These two HAML element types become pseudo-whitespace nodes, but each node is built with the
    // XmlTokenType of the same name rather than the HAML type passed in.
    if (type == HAMLElementTypes.XML_END_TAG_START) return new HAMLPseudoWhitespaceImpl(XmlTokenType.XML_END_TAG_START);
    if (type == HAMLElementTypes.XML_TAG_END) return new HAMLPseudoWhitespaceImpl(XmlTokenType.XML_TAG_END);
    if (type == HAMLElementTypes.HAML_CLASS_OR_ID) return new HAMLClassOrIdImpl();
    // Unlike the two cases above, this pseudo-whitespace node keeps the HAML type it was requested
    // with.
    if (type == HAMLElementTypes.HAML_PSEUDO_WHITESPACE) return new HAMLPseudoWhitespaceImpl(type);
    return super.createComposite(type);
  }

  public LazyParseableElement createLazy(ILazyParseableElementType type, CharSequence text) {
    for (HAMLInjectedASTFactory ext : Extensions.getExtensions(HAMLInjectedASTFactory.EP_NAME)) {
      LazyParseableElement element = ext.createLazy(type, text);
      if (element != null) return element;
    }
    // Lazy and leaf nodes have no HAML-specific cases here, so this method and createLeaf go
    // straight to the platform defaults when every extension returns null.
    return super.createLazy(type, text);
  }

  public LeafElement createLeaf(IElementType type, CharSequence text) {
    for (HAMLInjectedASTFactory ext : Extensions.getExtensions(HAMLInjectedASTFactory.EP_NAME)) {
      LeafElement element = ext.createLeaf(type, text);
      if (element != null) return element;
    }
    return super.createLeaf(type, text);
  }
}
