/*
 * Extension point for implementations registered under EP_NAME that create HAML AST nodes:
 * composite nodes for an element type, and lazily parsed or leaf nodes for a type and text. Each
 * method may return null.
 */
package org.jetbrains.plugins.haml;

import com.intellij.openapi.extensions.ExtensionPointName;
import com.intellij.psi.impl.source.tree.CompositeElement;
import com.intellij.psi.impl.source.tree.LazyParseableElement;
import com.intellij.psi.impl.source.tree.LeafElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.ILazyParseableElementType;

import org.jetbrains.annotations.Nullable;

public interface HAMLInjectedASTFactory {
  ExtensionPointName<HAMLInjectedASTFactory> EP_NAME = ExtensionPointName.create("org.jetbrains.plugins.haml.injectedASTFactory");

  @Nullable
  CompositeElement createComposite(IElementType type);

  @Nullable
  LazyParseableElement createLazy(ILazyParseableElementType type, CharSequence text);

  @Nullable
  LeafElement createLeaf(IElementType type, CharSequence text);
}
