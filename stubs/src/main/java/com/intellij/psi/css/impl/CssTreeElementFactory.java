// Stand-in for the IDE's CSS support.
package com.intellij.psi.css.impl;

import com.intellij.lang.ASTFactory;
import com.intellij.psi.impl.source.tree.CompositeElement;
import com.intellij.psi.impl.source.tree.LeafElement;
import com.intellij.psi.impl.source.tree.PsiCommentImpl;
import com.intellij.psi.impl.source.tree.PsiWhiteSpaceImpl;
import com.intellij.psi.tree.IElementType;

import java.util.Map;
import java.util.function.Supplier;

import static com.intellij.psi.css.impl.CssElementTypes.*;

public class CssTreeElementFactory extends ASTFactory {
  private static final Map<IElementType, Supplier<CompositeElement>> COMPOSITES = Map.of(
    CSS_STYLESHEET, CssStylesheetImpl::new, CSS_RULESET_LIST, CssRulesetListImpl::new, CSS_RULESET, CssRulesetImpl::new,
    CSS_SELECTOR_LIST, CssSelectorListImpl::new, CSS_DECLARATION_BLOCK, CssBlockImpl::new, CSS_DECLARATION, CssDeclarationImpl::new,
    CSS_FUNCTION, CssFunctionImpl::new, CSS_STRING, CssStringImpl::new, CSS_IMPORT, CssImportImpl::new);

  public CompositeElement createComposite(IElementType type) {
    Supplier<CompositeElement> composite = COMPOSITES.get(type);
    return composite != null ? composite.get() : super.createComposite(type);
  }

  public LeafElement createLeaf(IElementType type, CharSequence text) {
    if (isComment(type)) return new PsiCommentImpl(type, text);
    if (type == CSS_WHITE_SPACE) return new PsiWhiteSpaceImpl(type, text);
    return super.createLeaf(type, text);
  }

  protected boolean isComment(IElementType type) {
    return type == CSS_COMMENT;
  }
}
