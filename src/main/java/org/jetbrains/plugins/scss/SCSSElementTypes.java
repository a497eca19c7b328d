/*
 * Declares the element-type constants of the SCSS parse tree as interface fields, which are
 * implicitly public, static and final and are created once when the interface initializes. Plain
 * nodes such as control statements, includes, operations and interpolation use SCSSElementType.
 * The file root and the four declaration kinds (function, placeholder selector, variable, mixin)
 * use stub element types instead.
 */
package org.jetbrains.plugins.scss;

import com.intellij.lang.Language;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.IFileElementType;
import com.intellij.psi.tree.IStubFileElementType;

import org.jetbrains.plugins.scss.psi.stubs.types.SassScssMixinDeclarationStubElementType;
import org.jetbrains.plugins.scss.psi.stubs.types.ScssFunctionDeclarationStubElementType;
import org.jetbrains.plugins.scss.psi.stubs.types.ScssMixinDeclarationStubElementType;
import org.jetbrains.plugins.scss.psi.stubs.types.ScssPlaceholderSelectorStubElementType;
import org.jetbrains.plugins.scss.psi.stubs.types.ScssVariableDeclarationStubElementType;

public interface SCSSElementTypes {

  /**
   * A stub file type, so the file's declarations can be stored as stubs; the language is looked up
   * by its class.
   */
  IFileElementType SCSS_FILE = new IStubFileElementType("SCSS_FILE",
                                                        Language.findInstance(SCSSLanguage.class));

  IElementType SCSS_VARIABLE = new SCSSElementType("SCSS_VARIABLE");

  /**
   * Control-flow nodes; several of their implementation classes appear in
   * SASSSCSSLangUtil.ELEMENT_SCOPES as scope boundaries.
   */
  IElementType SCSS_IF_STATEMENT = new SCSSElementType("SCSS_IF_STATEMENT");
  IElementType SCSS_WHILE_STATEMENT = new SCSSElementType("SCSS_WHILE_STATEMENT");
  IElementType SCSS_FOR_STATEMENT = new SCSSElementType("SCSS_FOR_STATEMENT");
  IElementType SCSS_EACH_STATEMENT = new SCSSElementType("SCSS_EACH_STATEMENT");
  IElementType SCSS_EXTEND_STATEMENT = new SCSSElementType("SCSS_EXTEND_STATEMENT");

  IElementType SCSS_WARN_STATEMENT = new SCSSElementType("SCSS_WARN_STATEMENT");
  IElementType SCSS_DEBUG_STATEMENT = new SCSSElementType("SCSS_DEBUG_STATEMENT");
  IElementType SCSS_INCLUDE = new SCSSElementType("SCSS_INCLUDE");
  IElementType SCSS_OPERATION = new SCSSElementType("SCSS_OPERATION");
  IElementType SCSS_PROPERTY_RULESET = new SCSSElementType("SCSS_PROPERTY_RULESET");
  IElementType SCSS_INTERPOLATION = new SCSSElementType("SCSS_INTERPOLATION");
  IElementType SCSS_FUNCTION_BODY = new SCSSElementType("SCSS_FUNCTION_BODY");
  IElementType SCSS_CONTENT_STATEMENT = new SCSSElementType("SCSS_CONTENT_STATEMENT");
  IElementType SCSS_RETURN_STATEMENT = new SCSSElementType("SCSS_RETURN_STATEMENT");

  /**
   * Declaration kinds backed by stub element types, each built from its debug name.
   */
  ScssFunctionDeclarationStubElementType SCSS_FUNCTION_DECLARATION = new ScssFunctionDeclarationStubElementType("SCSS_FUNCTION_DECLARATION");
  ScssPlaceholderSelectorStubElementType SCSS_PLACEHOLDER_SELECTOR = new ScssPlaceholderSelectorStubElementType("SCSS_PLACEHOLDER_SELECTOR");

  ScssVariableDeclarationStubElementType SCSS_VARIABLE_DECLARATION = new ScssVariableDeclarationStubElementType("SCSS_VARIABLE_DECLARATION");
  /**
   * The field is typed as the shared Sass/SCSS mixin stub type while holding the SCSS-specific
   * type, which the assignment shows is assignable to it.
   */
  SassScssMixinDeclarationStubElementType SCSS_MIXIN_DECLARATION = new ScssMixinDeclarationStubElementType("SCSS_MIXIN_DECLARATION");

}
