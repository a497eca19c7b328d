// Stand-in for the IDE's CSS support.
package com.intellij.psi.css.impl;

import com.intellij.lang.ASTFactory;
import com.intellij.psi.impl.source.tree.CompositeElement;
import com.intellij.psi.impl.source.tree.LeafElement;
import com.intellij.psi.impl.source.tree.PsiCommentImpl;
import com.intellij.psi.impl.source.tree.PsiWhiteSpaceImpl;
import com.intellij.psi.tree.IElementType;

public class CssTreeElementFactory extends ASTFactory {
  @Override
  public CompositeElement createComposite(IElementType type) {
    if (type == CssElementTypes.CSS_STYLESHEET) return new CssStylesheetImpl();
    if (type == CssElementTypes.CSS_RULESET_LIST) return new CssRulesetListImpl();
    if (type == CssElementTypes.CSS_RULESET) return new CssRulesetImpl();
    if (type == CssElementTypes.CSS_SELECTOR_LIST) return new CssSelectorListImpl();
    if (type == CssElementTypes.CSS_DECLARATION_BLOCK) return new CssBlockImpl();
    if (type == CssElementTypes.CSS_DECLARATION) return new CssDeclarationImpl();
    if (type == CssElementTypes.CSS_FUNCTION) return new CssFunctionImpl();
    if (type == CssElementTypes.CSS_STRING) return new CssStringImpl();
    if (type == CssElementTypes.CSS_IMPORT) return new CssImportImpl();
    return super.createComposite(type);
  }

  @Override
  public LeafElement createLeaf(IElementType type, CharSequence text) {
    if (isComment(type)) return new PsiCommentImpl(type, text);
    if (type == CssElementTypes.CSS_WHITE_SPACE) return new PsiWhiteSpaceImpl(type, text);
    return super.createLeaf(type, text);
  }

  protected boolean isComment(IElementType type) {
    return type == CssElementTypes.CSS_COMMENT;
  }
}
