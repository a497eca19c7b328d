/*
 * Runs parser, highlighter, stub, index, AST factory and rename checks for Sass and SCSS against
 * the sample files in examples/sass. The samples are loaded through one shared project rooted at
 * that folder. The sample-based tests only read them; the rename test edits an in-memory file
 * instead.
 */
package org.jetbrains.plugins.sass;

import com.intellij.lang.ASTFactory;
import com.intellij.lang.LanguageASTFactory;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.fileTypes.*;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.*;
import com.intellij.psi.css.impl.CssElementTypes;
import com.intellij.psi.css.impl.util.CssHighlighter;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.stubs.*;

import java.io.*;
import java.util.*;

import org.jetbrains.plugins.sass.highlighting.SASSHighlighter;
import org.jetbrains.plugins.sass.psi.SASSElementTypes;
import org.jetbrains.plugins.sass.psi.impl.*;
import org.jetbrains.plugins.scss.lexer.SCSSTokenTypes;
import org.jetbrains.plugins.scss.parser.SassScssParserTest;
import org.jetbrains.plugins.scss.psi.*;
import org.jetbrains.plugins.scss.psi.stubs.*;
import org.junit.Test;

import static com.intellij.psi.util.PsiTreeUtil.findChildrenOfType;
import static org.junit.Assert.*;

public class SassJobsTest {
  private static final Project PROJECT = new Project(Arrays.asList(new VirtualFile(new File("examples/sass"))));
  private static final VirtualFile SASS = new VirtualFile(new File("examples/sass/sample.sass"));
  private static final VirtualFile SCSS = new VirtualFile(new File("examples/sass/sample.scss"));

  private static PsiFile psi(VirtualFile file) {
    return PsiManager.getInstance(PROJECT).findFile(file);
  }

  /**
   * Short identity used to compare elements: simple class name, colon, name, and a trailing ! for
   * global variable declarations, as in SassScssVariableDeclarationImpl:accent!.
   */
  private static String describe(PsiNamedElement element) {
    boolean global = element instanceof SassScssVariableDeclaration && ((SassScssVariableDeclaration)element).isGlobal();
    return element.getClass().getSimpleName() + ":" + element.getName() + (global ? "!" : "");
  }

  @Test
  public void d1SamplesParseIntoTheDeclaredTypes() {
    String scss = SassScssParserTest.dump(psi(SCSS).getNode());
    String sass = SassScssParserTest.dump(psi(SASS).getNode());
    // Both syntaxes must produce every listed node type; the entry with a parenthesis also fixes
    // what directly follows VARIABLE_DECLARATION in the dump.
    for (String type : ("IMPORT RULESET DECLARATION VARIABLE_DECLARATION(VARIABLE INCLUDE FUNCTION_DECLARATION FUNCTION_BODY RETURN_STATEMENT " +
                        "PLACEHOLDER_SELECTOR EXTEND_STATEMENT IF_STATEMENT FOR_STATEMENT EACH_STATEMENT WHILE_STATEMENT PROPERTY_RULESET").split(" ")) {
      assertTrue(type, scss.contains(type) && sass.contains(type));
    }
    // The mixin declaration types differ: SCSS uses MIXIN_DECLARATION and Sass its own type, and
    // only the Sass dump must contain indent blocks.
    assertTrue(scss.contains(" MIXIN_DECLARATION(") && sass.contains("SASS_MIXIN_DECLARATION(") && sass.contains("Indent block("));
    assertFalse(scss.contains("!") || sass.contains("!"));
  }

  @Test
  public void d2SassHighlighting() {
    SyntaxHighlighter highlighter = SyntaxHighlighterFactory.getSyntaxHighlighter(SASSLanguage.INSTANCE, PROJECT, SASS);
    Lexer lexer = highlighter.getHighlightingLexer();
    List<String> keys = new ArrayList<>();
    // Tokens without a highlight add nothing, so the list holds only the highlighted parts, in
    // order.
    for (lexer.start("=m\n  color: red url(\"a.png\")\n@if $a\n"); lexer.getTokenType() != null; lexer.advance()) {
      for (Object key : highlighter.getTokenHighlights(lexer.getTokenType())) keys.add(key.toString());
    }
    assertEquals("[SASS_MIXIN, SASS_PROPERTY_NAME, SASS_PROPERTY_VALUE, SASS_URL, SASS_KEYWORD, SASS_VARIABLE]", keys.toString());
    // Sass property names fall back to the CSS property-name key when a colour scheme does not
    // define their own.
    assertSame(CssHighlighter.CSS_PROPERTY_NAME, SASSHighlighter.PROPERTY_NAME.getFallbackAttributeKey());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void d3StubsWriteReadAndBuildPsi() throws IOException {
    // Gathers every stub-backed element from both samples, Sass first.
    List<ScssStubElement> elements = new ArrayList<>(findChildrenOfType(psi(SASS), ScssStubElement.class));
    elements.addAll(findChildrenOfType(psi(SCSS), ScssStubElement.class));
    List<String> kinds = new ArrayList<>();
    for (ScssStubElement element : elements) {
      IStubElementType type = (IStubElementType)element.getElementType();
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      // Each stub is built with no parent, round-tripped through bytes and turned back into PSI;
      // the result must describe identically, so the serialized data must carry the name and, for
      // variables, the global flag.
      type.serialize(type.createStub(element, null), new StubOutputStream(bytes));
      PsiNamedElement psi = (PsiNamedElement)type.createPsi(type.deserialize(new StubInputStream(new ByteArrayInputStream(bytes.toByteArray())), null));
      assertEquals(describe((PsiNamedElement)element), describe(psi));
      kinds.add(describe(psi));
    }
    // The samples must cover at least these stub kinds: both mixin syntaxes, a function, a
    // placeholder, and a global and a non-global variable.
    assertTrue(kinds.containsAll(Arrays.asList("SASSMixinDeclaration:bordered", "SCSSMixinDeclaration:rounded", "SassScssFunctionDeclarationImpl:half",
                                               "SassScssPlaceholderSelectorImpl:notice", "SassScssVariableDeclarationImpl:accent!",
                                               "SassScssVariableDeclarationImpl:width")));
  }

  @Test
  public void d4IndexesFindDeclarationsInScope() {
    // base-color is declared only in sample.scss, so a project-wide lookup finds it there and a
    // lookup limited to sample.sass finds nothing.
    assertEquals(SCSS, ScssVariablesIndex.find("base-color", PROJECT, GlobalSearchScope.allScope(PROJECT)).iterator().next().getContainingFile().getVirtualFile());
    assertTrue(ScssVariablesIndex.find("base-color", PROJECT, GlobalSearchScope.fileScope(PROJECT, SASS)).isEmpty());
    assertTrue(SassScssMixinIndex.find("bordered", PROJECT, GlobalSearchScope.fileScope(PROJECT, SASS)).iterator().next() instanceof SASSMixinDeclaration);
    assertTrue(ScssVariablesIndex.findAllNames(PROJECT).containsAll(Arrays.asList("accent", "gap", "base-color", "padding", "i")));
    // A TreeSet sorts the names, so the project's mixin names compare as one fixed string.
    assertEquals("[bordered, rounded, shadowed]", new TreeSet<>(SassScssMixinIndex.findAllNames(PROJECT)).toString());
  }

  @Test
  public void d5TreeElementFactory() {
    ASTFactory factory = LanguageASTFactory.INSTANCE.forLanguage(SASSLanguage.INSTANCE);
    // Sass declaration blocks get their own PSI class; line comments become PsiComment leaves
    // while identifiers do not.
    assertTrue(factory.createComposite(SASSElementTypes.DECLARATION_BLOCK) instanceof SASSDeclarationBlockImpl);
    assertTrue(factory.createLeaf(SCSSTokenTypes.LINE_COMMENT, "// a") instanceof PsiComment);
    assertFalse(factory.createLeaf(CssElementTypes.CSS_IDENT, "a") instanceof PsiComment);
  }

  @Test
  public void d6NamesAndRenames() {
    // A top-level variable, a mixin with parameter $w, and a use of $size inside the mixin.
    PsiFile file = PsiFileFactory.getInstance(PROJECT).createFileFromText("a.sass", SASSLanguage.INSTANCE, "$size: 2px\n=big($w)\n  width: $size\n");
    List<SassScssVariableDeclaration> declarations = new ArrayList<>(findChildrenOfType(file, SassScssVariableDeclaration.class));
    SassScssVariableDeclaration size = declarations.get(0);
    // The first declaration is top-level and global; the second, the $w parameter, is not.
    assertTrue(size.isGlobal() && !declarations.get(1).isGlobal());
    assertEquals("2px", size.getValue().getText());
    // Offset 1 points past the $ to the start of the name.
    assertEquals(1, size.getTextOffset());
    assertEquals("size a.sass:1", size.getPresentation().getPresentableText() + " " + size.getPresentation().getLocationString());
    // Renaming the declaration and the mixin changes only their own text: the later $size usage
    // keeps its old name, as the file text and the third variable below show.
    size.setName("gap");
    SASSMixinDeclaration mixin = findChildrenOfType(file, SASSMixinDeclaration.class).iterator().next();
    assertEquals("big", mixin.getName());
    mixin.setName("huge");
    assertEquals("$gap: 2px\n=huge($w)\n  width: $size\n", file.getText());
    assertEquals("size", new ArrayList<>(findChildrenOfType(file, SassScssVariableImpl.class)).get(2).getName());
  }
}
