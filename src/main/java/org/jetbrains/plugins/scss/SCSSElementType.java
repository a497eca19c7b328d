/*
 * Element type for SCSS composite nodes that also chooses which node class the tree builder
 * creates. createCompositeNode compares this instance by identity with the SCSSElementTypes
 * constants and returns the matching implementation, so a new node type that needs its own class
 * must be added to that chain.
 */
package org.jetbrains.plugins.scss;

import com.intellij.lang.ASTNode;
import com.intellij.psi.impl.source.tree.CompositeElement;
import com.intellij.psi.tree.ICompositeElementType;
import com.intellij.psi.tree.IElementType;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.scss.psi.SCSSEachStatementImpl;
import org.jetbrains.plugins.scss.psi.SCSSForStatementImpl;
import org.jetbrains.plugins.scss.psi.SCSSIfStatementImpl;
import org.jetbrains.plugins.scss.psi.SCSSIncludeImpl;
import org.jetbrains.plugins.scss.psi.SCSSWhileStatementImpl;
import org.jetbrains.plugins.scss.psi.SassScssFunctionBodyImpl;
import org.jetbrains.plugins.scss.psi.SassScssVariableImpl;
import org.jetbrains.plugins.scss.psi.ScssPropertyRuleset;

import static org.jetbrains.plugins.scss.SCSSElementTypes.*;

public class SCSSElementType extends IElementType implements ICompositeElementType {
  public SCSSElementType(@NotNull @NonNls String debugName) {
    super(debugName, SCSSLanguage.INSTANCE);
  }

  @NotNull
  @Override
  public ASTNode createCompositeNode() {
    if (this == SCSS_VARIABLE) return new SassScssVariableImpl();
    if (this == SCSS_INCLUDE) return new SCSSIncludeImpl();
    if (this == SCSS_IF_STATEMENT) return new SCSSIfStatementImpl();
    if (this == SCSS_FOR_STATEMENT) return new SCSSForStatementImpl();
    if (this == SCSS_EACH_STATEMENT) return new SCSSEachStatementImpl();
    if (this == SCSS_WHILE_STATEMENT) return new SCSSWhileStatementImpl();
    if (this == SCSS_PROPERTY_RULESET) return new ScssPropertyRuleset();
    if (this == SCSS_FUNCTION_BODY) return new SassScssFunctionBodyImpl();
    // Every other SCSS type gets a plain CompositeElement with no type-specific behaviour.
    return new CompositeElement(this);
  }
}
