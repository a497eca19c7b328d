/*
 * Names the element types that build the Sass syntax tree. Most constants are aliases for the
 * existing CSS or SCSS instances, so code that compares node types against those constants also
 * matches Sass nodes. Only INDENT_BLOCK and DECLARATION_BLOCK are new SASSElementType instances.
 * The file type and MIXIN are stub-based, so Sass files and mixin declarations can be stored in
 * stub indexes.
 */
package org.jetbrains.plugins.sass.psi;

import com.intellij.psi.css.impl.CssElementTypes;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.tree.IStubFileElementType;

import org.jetbrains.plugins.sass.SASSLanguage;
import org.jetbrains.plugins.sass.psi.stubs.types.SassMixinDeclarationStubElementType;
import org.jetbrains.plugins.scss.SCSSElementTypes;
import org.jetbrains.plugins.scss.psi.stubs.types.SassScssMixinDeclarationStubElementType;

public interface SASSElementTypes {
  /**
   * This is a stub file element type for the Sass language. It is what allows stub element types
   * such as MIXIN to be stored for Sass files.
   */
  IFileElementType SASS_FILE = new IStubFileElementType(SASSLanguage.INSTANCE);

  /**
   * These constants hold the same instances as the CSS types, so identity checks such as a
   * comparison with CssElementTypes.CSS_RULESET succeed for Sass nodes too.
   */
  IElementType STYLESHEET = CssElementTypes.CSS_STYLESHEET;
  /**
   * This block node is specific to the indented syntax and has no CSS or SCSS counterpart here.
   */
  IElementType INDENT_BLOCK = new SASSElementType("Indent block");
  IElementType RULESET = CssElementTypes.CSS_RULESET;
  IElementType PROPERTY_RULESET = SCSSElementTypes.SCSS_PROPERTY_RULESET;
  IElementType SELECTOR_LIST = CssElementTypes.CSS_SELECTOR_LIST;
  IElementType SELECTOR = CssElementTypes.CSS_SELECTOR;
  IElementType VARIABLE_DECLARATION = SCSSElementTypes.SCSS_VARIABLE_DECLARATION;
  IElementType DECLARATION = CssElementTypes.CSS_DECLARATION;
  IElementType TERM_LIST = CssElementTypes.CSS_TERM_LIST;
  IElementType FUNCTION_INVOCATION = CssElementTypes.CSS_FUNCTION;
  IElementType EXPRESSION = SCSSElementTypes.SCSS_OPERATION;
  IElementType EXTEND = SCSSElementTypes.SCSS_EXTEND_STATEMENT;
  IElementType INCLUDE = SCSSElementTypes.SCSS_INCLUDE;
  IElementType DECLARATION_BLOCK = new SASSElementType("DECLARATION_BLOCK");
  IElementType STRING = CssElementTypes.CSS_STRING;
  IElementType FUNCTION_DECLARATION = SCSSElementTypes.SCSS_FUNCTION_DECLARATION;
  IElementType RETURN_STATEMENT = SCSSElementTypes.SCSS_RETURN_STATEMENT;
  IElementType FUNCTION_BODY = SCSSElementTypes.SCSS_FUNCTION_BODY;
  IElementType WARN_STATEMENT = SCSSElementTypes.SCSS_WARN_STATEMENT;
  IElementType DEBUG_STATEMENT = SCSSElementTypes.SCSS_DEBUG_STATEMENT;
  IElementType IF_STATEMENT = SCSSElementTypes.SCSS_IF_STATEMENT;
  IElementType FOR_STATEMENT = SCSSElementTypes.SCSS_FOR_STATEMENT;
  IElementType WHILE_STATEMENT = SCSSElementTypes.SCSS_WHILE_STATEMENT;
  IElementType INTERPOLATION = SCSSElementTypes.SCSS_INTERPOLATION;
  IElementType VARIABLE = SCSSElementTypes.SCSS_VARIABLE;
  IElementType CONTENT_STATEMENT = SCSSElementTypes.SCSS_CONTENT_STATEMENT;
  IElementType PLACEHOLDER_SELECTOR = SCSSElementTypes.SCSS_PLACEHOLDER_SELECTOR;

  /**
   * The constant is declared as the shared Sass/SCSS mixin stub type, so code written for that
   * type accepts Sass mixins. It is built as a Sass-specific subclass under its own debug name.
   */
  SassScssMixinDeclarationStubElementType MIXIN =
    new SassMixinDeclarationStubElementType("SASS_MIXIN_DECLARATION");
}
