/*
 * Shared helpers for Sass/SCSS completion and resolution. Regex checks validate variable, mixin,
 * function and selector names. A scope walk over ELEMENT_SCOPES decides whether a declaration is
 * visible from a reference, and it maps elements of a completion copy back to the original tree.
 * Two filters reduce many resolve or lookup candidates to the one that wins: the last declaration
 * in the reference's own file. Factory methods build lookup items whose boldness, grey tail text
 * and priority depend on whether the declaration is directly or implicitly imported.
 */
package org.jetbrains.plugins.scss;

import com.google.common.collect.Iterables;
import com.intellij.codeInsight.completion.CompletionUtil;
import com.intellij.codeInsight.completion.InsertHandler;
import com.intellij.codeInsight.completion.PrioritizedLookupElement;
import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.navigation.ItemPresentation;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.ResolveResult;
import com.intellij.psi.css.CssDeclaration;
import com.intellij.psi.css.CssRuleset;
import com.intellij.psi.css.CssSelectorList;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.util.containers.MultiMap;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.sass.completion.AddParenthesesInsertHandler;
import org.jetbrains.plugins.scss.psi.SCSSEachStatementImpl;
import org.jetbrains.plugins.scss.psi.SCSSForStatementImpl;
import org.jetbrains.plugins.scss.psi.SCSSIfStatementImpl;
import org.jetbrains.plugins.scss.psi.SCSSWhileStatementImpl;
import org.jetbrains.plugins.scss.psi.SassScssFunctionDeclaration;
import org.jetbrains.plugins.scss.psi.SassScssFunctionDeclarationImpl;
import org.jetbrains.plugins.scss.psi.SassScssMixinDeclaration;
import org.jetbrains.plugins.scss.psi.SassScssPlaceholderSelector;
import org.jetbrains.plugins.scss.psi.SassScssVariableDeclaration;
import org.jetbrains.plugins.scss.psi.ScssPropertyRuleset;

/**
 * Stateless: every member is static, and the shared fields are constants or the one reusable
 * insert handler.
 */
public class SASSSCSSLangUtil {
  /**
   * Priority given to items whose validResult is true; items whose validResult is false get 0.
   * Higher priorities rank earlier in the completion list.
   */
  private final static int IMPORTED_ELEMENT_PRIORITY = 30;
  /**
   * Keywords get 70, so they rank above declaration items (30 or 0).
   */
  private final static int KEYWORD_ELEMENT_PRIORITY = 70;

  /**
   * Optional '$', at most one leading '-', then a letter or '_', then letters, digits, '-' or '_'.
   * With matches() the whole string must fit: "$-foo_1" passes, while "$1a" and "--x" fail because
   * the character after the optional parts must be a letter or '_'.
   */
  public static final Pattern VARIABLE_PATTERN = Pattern.compile("\\$?[-]?[_a-zA-Z][-_a-zA-Z0-9]*");
  /**
   * Same shape as VARIABLE_PATTERN without the '$', so "$mixin" is rejected here. The function and
   * selector patterns below are identical.
   */
  public static final Pattern MIXIN_NAME_PATTERN = Pattern.compile("[-]?[_a-zA-Z][-_a-zA-Z0-9]*");
  public static final Pattern FUNCTION_NAME_PATTERN = Pattern.compile("[-]?[_a-zA-Z][-_a-zA-Z0-9]*");
  private static final Pattern SELECTOR_NAME_PATTERN = Pattern.compile("[-]?[_a-zA-Z][-_a-zA-Z0-9]*");

  /**
   * Element kinds that open a scope. getParentOfType returns the nearest ancestor of any listed
   * class, so the order of this array does not matter.
   */
  public final static Class[] ELEMENT_SCOPES = new Class[] {
    PsiFile.class,
    CssRuleset.class,
    SassScssMixinDeclaration.class,
    SCSSForStatementImpl.class,
    SCSSEachStatementImpl.class,
    SCSSWhileStatementImpl.class,
    SCSSIfStatementImpl.class,
    SassScssFunctionDeclarationImpl.class
  };
  /**
   * One handler instance, shared by every function lookup item.
   */
  private final static AddParenthesesInsertHandler FUNCTION_NAME_INSERT_HANDLER = new AddParenthesesInsertHandler();

  /**
   * True if the element is an instance of any class in ELEMENT_SCOPES. A null element gives false,
   * because isInstance(null) is false.
   */
  public static boolean isValidScope(PsiElement element) {
    for (Class scope : ELEMENT_SCOPES) {
      if (scope.isInstance(element)) {
        return true;
      }
    }
    return false;
  }

  public static boolean isValidVariableName(@NotNull String name) {
    return VARIABLE_PATTERN.matcher(name).matches();
  }

  public static boolean isValidMixinName(@NotNull String name) {
    return MIXIN_NAME_PATTERN.matcher(name).matches();
  }

  public static boolean isValidFunctionName(@NotNull String name) {
    return FUNCTION_NAME_PATTERN.matcher(name).matches();
  }

  public static boolean isValidSelectorName(@NotNull String name) {
    return SELECTOR_NAME_PATTERN.matcher(name).matches();
  }


  /**
   * Restore full css property name from the enclosing nested property rulesets
   *
   * Example:
   * <code>
   * .a {
   *   b: {
   *      b1: 1;
   *   }
   * }
   * </code>
   * declaration b1 is a part of full property name
   * it will return "b-b1" string for this example
   */
  public static String restoreFullPropertyName(@NotNull String propertyName, @Nullable PsiElement context) {
    // Starts from the bare name; each enclosing namespace is prepended in front of it.
    StringBuilder result = new StringBuilder(propertyName);
    // Not strict, so context itself may be the declaration. A null context yields null here.
    CssDeclaration declaration = PsiTreeUtil.getParentOfType(context, CssDeclaration.class, false);
    context = declaration != null ? declaration.getParent() : context;
    // This lookup is strict, so the search begins at the parent of context.
    ScssPropertyRuleset propertyRuleset = PsiTreeUtil.getParentOfType(context, ScssPropertyRuleset.class);

    // Walks outward, innermost first, so the outermost namespace ends up leftmost. For "b1" inside
    // namespace "b" inside namespace "a", the result goes "b1" → "b-b1" → "a-b-b1".
    while (propertyRuleset != null) {
      final String namespace = propertyRuleset.getNamespace();

      // An empty namespace is skipped, which avoids producing a doubled '-'.
      if (!namespace.isEmpty()) {
        // Both inserts go at index 0, so the dash goes in first and the namespace is placed in
        // front of it, giving "namespace-".
        result.insert(0, '-');
        result.insert(0, namespace);
      }

      propertyRuleset = PsiTreeUtil.getParentOfType(propertyRuleset, ScssPropertyRuleset.class);
    }

    return result.toString();
  }

  /**
   * Check if declaration visible in the context of requested place
   * @return true if referenced place in the context
   */
  public static boolean isVisibleDeclaration(@NotNull PsiElement declaration, @NotNull PsiElement reference) {

    // A reference inside a selector list (or the list itself) is measured from its enclosing
    // ruleset. Both the offset check and the scope lookup below then use the ruleset's position.
    if (PsiTreeUtil.getParentOfType(reference, CssSelectorList.class, false) != null) {
      final CssRuleset rulesetParent = PsiTreeUtil.getParentOfType(reference, CssRuleset.class);
      if (rulesetParent != null) {
        reference = rulesetParent;
      }
    }

    // In the same file, a declaration that starts after the reference is not yet visible. Original
    // files are compared so that a completion copy counts as its source file. Declarations from
    // other files skip this ordering check.
    if (declaration.getTextOffset() > reference.getTextOffset() &&
        declaration.getContainingFile().getOriginalFile() == reference.getContainingFile().getOriginalFile())
    {
      return false;
    }

    PsiElement declarationScope = getOriginalScope(declaration);
    PsiElement originalScope = getOriginalScope(reference);

    // File-level declarations are visible anywhere that passed the check above. Otherwise the
    // reference's scope must lie inside, or be the same as, the declaration's scope. A null
    // reference scope fails unless the declaration is file-level.
    return declarationScope instanceof PsiFile ||
           originalScope != null && PsiTreeUtil.isAncestor(declarationScope, originalScope, false);
  }


  @Nullable
  public static PsiElement getOriginalScope(PsiElement reference) {
    // Strict search for the nearest enclosing scope element of any ELEMENT_SCOPES kind.
    PsiElement elementScope = PsiTreeUtil.getParentOfType(reference, ELEMENT_SCOPES);
    PsiElement originalScope = elementScope != null ? CompletionUtil.getOriginalElement(elementScope) : null;

    // If this scope has no original (for example, it exists only in the completion copy), the
    // search retries from that scope's own parents. It returns null only when no enclosing scope
    // maps to an original.
    return originalScope == null && elementScope != null ? getOriginalScope(elementScope) : originalScope;
  }

  /**
   * Filter resolved results to show actual declarations:
   * among results from the reference's own file the last declared one wins.
   *
   * @return single ResolveResult object for specified Result list
   */
  @Nullable
  public static ResolveResult filterOverridedResults(Collection<ResolveResult> result, PsiElement reference) {
    // Holds the best result so far; it stays null when no candidate is in the reference's file,
    // including when the collection is empty.
    ResolveResult singleResult = null;
    final PsiFile originalFile = reference.getContainingFile();

    for (ResolveResult resolveResult : result) {
      PsiElement resolvedElement = resolveResult.getElement();
      // Candidates from other files, or with no element, are dropped. The file check is an
      // identity comparison of containing files.
      if (resolvedElement != null && originalFile == resolvedElement.getContainingFile()) {
        if (singleResult == null) {
          singleResult = resolveResult;
        } else {
          final PsiElement singleResultElement = singleResult.getElement();
          // A strictly greater offset wins, so of offsets 10 and 50 the result at 50 is kept. On
          // equal offsets the earlier entry in iteration order stays.
          if (singleResultElement != null && resolvedElement.getTextOffset() > singleResultElement.getTextOffset()) {
            singleResult = resolveResult;
          }
        }
      }
    }

    return singleResult;
  }

  /**
   * Filter lookup results to show actual declarations:
   * for each name the last declaration from the reference's own file wins,
   * otherwise the first available element is taken.
   *
   * @return single LookupElement for each name
   */
  public static Map<String, LookupElement> filterOverridedResults(MultiMap<String, LookupElement> result, PsiElement reference) {
    // A HashMap, so the order of the returned names is unspecified.
    Map<String, LookupElement> singleResult = new HashMap<String, LookupElement>();
    final PsiFile originalFile = reference.getContainingFile();

    for (String nameForLookup : result.keySet()) {
      for (LookupElement lookupElement : result.get(nameForLookup)) {
        final PsiElement resolvedElement = lookupElement.getPsiElement();
        // Same-file rule as the single-result overload, applied separately to each name.
        if (resolvedElement != null && originalFile == resolvedElement.getContainingFile()) {

          if (!singleResult.containsKey(nameForLookup)) {
            singleResult.put(nameForLookup, lookupElement);
          } else {
            final PsiElement singleResultElement = singleResult.get(nameForLookup).getPsiElement();
            if (singleResultElement != null && resolvedElement.getTextOffset() > singleResultElement.getTextOffset()) {
              singleResult.put(nameForLookup, lookupElement);
            }
          }

        }
      }

      // No same-file candidate for this name, so it falls back to the first lookup element in the
      // group, whatever its file. An empty group adds no entry.
      if (!singleResult.containsKey(nameForLookup)) {
        LookupElement lookupElement = Iterables.getFirst(result.get(nameForLookup), null);
        if (lookupElement != null) {
          singleResult.put(nameForLookup, lookupElement);
        }
      }

    }

    return singleResult;
  }

  public static LookupElement createKeywordLookupItem(String keyword) {
    // Builds the keyword item with no insert handler.
    return createKeywordLookupItem(keyword, null);
  }

  public static LookupElement createKeywordLookupItem(String keyword, @Nullable InsertHandler<LookupElement> insertHandler) {
    // Keyword items are bold and carry KEYWORD_ELEMENT_PRIORITY, whatever the keyword.
    return PrioritizedLookupElement.withPriority(LookupElementBuilder.create(keyword)
                                                                     .bold()
                                                                     .withInsertHandler(insertHandler),
                                                 KEYWORD_ELEMENT_PRIORITY
    );
  }

  @NotNull
  public static LookupElement createMixinLookupItem(SassScssMixinDeclaration declaration, boolean validResult) {
    final ItemPresentation itemPresentation = declaration.getPresentation();

    final String tailText = validResult ? "" : " implicitly imported";
    return PrioritizedLookupElement.withPriority(LookupElementBuilder.create(declaration)
                                                                     .withIcon(itemPresentation.getIcon(false))
                                                                     .withPresentableText(declaration.getName())
                                                                     .withBoldness(validResult)
                                                                     .withTailText(tailText, true)
                                                                     .withTypeText(itemPresentation.getLocationString(), true),
                                                 validResult ? IMPORTED_ELEMENT_PRIORITY : 0);
  }


  @NotNull
  public static LookupElement createVariableLookupItem(SassScssVariableDeclaration declaration, boolean validResult) {
    final ItemPresentation itemPresentation = declaration.getPresentation();

    final String tailText = validResult ? "" : " implicitly imported";
    return PrioritizedLookupElement.withPriority(LookupElementBuilder.create(declaration)
                                                                     .withIcon(itemPresentation.getIcon(false))
                                                                     .withPresentableText(declaration.getName())
                                                                     .withBoldness(validResult)
                                                                     .withTailText(tailText, true)
                                                                     .withTypeText(itemPresentation.getLocationString(), true),
                                                 validResult ? IMPORTED_ELEMENT_PRIORITY : 0);
  }

  /**
   * Same rules as the mixin item, plus FUNCTION_NAME_INSERT_HANDLER so that accepting the item
   * also runs the parentheses handler.
   */
  public static LookupElement createFunctionLookupItem(SassScssFunctionDeclaration declaration, boolean validResult) {
    final ItemPresentation itemPresentation = declaration.getPresentation();

    final String tailText = validResult ? "" : " implicitly imported";
    return PrioritizedLookupElement.withPriority(LookupElementBuilder.create(declaration)
                                                                     .withIcon(itemPresentation.getIcon(false))
                                                                     .withPresentableText(declaration.getName())
                                                                     .withBoldness(validResult)
                                                                     .withTailText(tailText, true)
                                                                     .withInsertHandler(FUNCTION_NAME_INSERT_HANDLER)
                                                                     .withTypeText(itemPresentation.getLocationString(), true),
                                                 validResult ? IMPORTED_ELEMENT_PRIORITY : 0);
  }

  /**
   * Same rules as the mixin item, with the placeholder selector's name as the item text.
   */
  public static LookupElement createPlaceholderSelectorLookup(SassScssPlaceholderSelector selector, boolean validResult) {
    final ItemPresentation itemPresentation = selector.getPresentation();

    final String tailText = validResult ? "" : " implicitly imported";
    return PrioritizedLookupElement.withPriority(LookupElementBuilder.create(selector)
                                                                     .withIcon(itemPresentation.getIcon(false))
                                                                     .withPresentableText(selector.getName())
                                                                     .withBoldness(validResult)
                                                                     .withTailText(tailText, true)
                                                                     .withTypeText(itemPresentation.getLocationString(), true),
                                                 validResult ? IMPORTED_ELEMENT_PRIORITY : 0);
  }

}
