package org.jetbrains.plugins.sass;

import com.intellij.lang.ASTFactory;
import com.intellij.lang.LanguageASTFactory;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.intellij.openapi.fileTypes.SyntaxHighlighterFactory;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiComment;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileFactory;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiNamedElement;
import com.intellij.psi.css.impl.CssElementTypes;
import com.intellij.psi.css.impl.util.CssHighlighter;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.stubs.IStubElementType;
import com.intellij.psi.stubs.StubIndex;
import com.intellij.psi.stubs.StubInputStream;
import com.intellij.psi.stubs.StubOutputStream;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.jetbrains.plugins.sass.highlighting.SASSHighlighter;
import org.jetbrains.plugins.sass.psi.SASSElementTypes;
import org.jetbrains.plugins.sass.psi.impl.SASSDeclarationBlockImpl;
import org.jetbrains.plugins.sass.psi.impl.SASSMixinDeclaration;
import org.jetbrains.plugins.scss.lexer.SCSSTokenTypes;
import org.jetbrains.plugins.scss.parser.SassScssParserTest;
import org.jetbrains.plugins.scss.psi.SassScssVariableDeclaration;
import org.jetbrains.plugins.scss.psi.SassScssVariableImpl;
import org.jetbrains.plugins.scss.psi.ScssStubElement;
import org.jetbrains.plugins.scss.psi.stubs.SassScssMixinIndex;
import org.jetbrains.plugins.scss.psi.stubs.ScssFunctionsIndex;
import org.jetbrains.plugins.scss.psi.stubs.ScssPlaceholderSelectorIndex;
import org.jetbrains.plugins.scss.psi.stubs.ScssVariablesIndex;
import org.junit.Test;

import static org.junit.Assert.*;

public class SassJobsTest {
  private static final Project PROJECT = new Project(Arrays.asList(new VirtualFile(new File("examples/sass"))));
  private static final VirtualFile SASS = new VirtualFile(new File("examples/sass/sample.sass"));
  private static final VirtualFile SCSS = new VirtualFile(new File("examples/sass/sample.scss"));

  private static <T extends PsiElement> List<T> all(PsiElement root, Class<T> aClass, List<T> result) {
    if (aClass.isInstance(root)) result.add(aClass.cast(root));
    for (PsiElement child = root.getFirstChild(); child != null; child = child.getNextSibling()) all(child, aClass, result);
    return result;
  }

  private static String describe(PsiNamedElement element) {
    boolean global = element instanceof SassScssVariableDeclaration && ((SassScssVariableDeclaration)element).isGlobal();
    return element.getClass().getSimpleName() + ":" + element.getName() + (global ? "!" : "");
  }

  @Test
  public void d1SamplesParseIntoTheDeclaredTypes() {
    String scss = SassScssParserTest.dump(PsiManager.getInstance(PROJECT).findFile(SCSS).getNode());
    String sass = SassScssParserTest.dump(PsiManager.getInstance(PROJECT).findFile(SASS).getNode());
    for (String type : ("IMPORT RULESET DECLARATION VARIABLE_DECLARATION(VARIABLE INCLUDE FUNCTION_DECLARATION FUNCTION_BODY RETURN_STATEMENT " +
                        "PLACEHOLDER_SELECTOR EXTEND_STATEMENT IF_STATEMENT FOR_STATEMENT EACH_STATEMENT WHILE_STATEMENT PROPERTY_RULESET").split(" ")) {
      assertTrue(type, scss.contains(type) && sass.contains(type));
    }
    assertTrue(scss.contains(" MIXIN_DECLARATION(") && sass.contains("SASS_MIXIN_DECLARATION(") && sass.contains("Indent block("));
    assertFalse(scss.contains("!") || sass.contains("!"));
  }

  @Test
  public void d2SassHighlighting() {
    SyntaxHighlighter highlighter = SyntaxHighlighterFactory.getSyntaxHighlighter(SASSLanguage.INSTANCE, PROJECT, SASS);
    Lexer lexer = highlighter.getHighlightingLexer();
    List<String> keys = new ArrayList<>();
    for (lexer.start("=m\n  color: red\n@if $a\n"); lexer.getTokenType() != null; lexer.advance()) {
      for (Object key : highlighter.getTokenHighlights(lexer.getTokenType())) keys.add(key.toString());
    }
    assertEquals("[SASS_MIXIN, SASS_PROPERTY_NAME, SASS_PROPERTY_VALUE, SASS_KEYWORD, SASS_VARIABLE]", keys.toString());
    assertSame(CssHighlighter.CSS_PROPERTY_NAME, SASSHighlighter.PROPERTY_NAME.getFallbackAttributeKey());
  }

  @Test
  @SuppressWarnings("unchecked")
  public void d3StubsWriteReadAndBuildPsi() throws IOException {
    List<ScssStubElement> elements = all(PsiManager.getInstance(PROJECT).findFile(SASS), ScssStubElement.class, new ArrayList<>());
    all(PsiManager.getInstance(PROJECT).findFile(SCSS), ScssStubElement.class, elements);
    List<String> kinds = new ArrayList<>();
    for (ScssStubElement element : elements) {
      IStubElementType type = (IStubElementType)element.getElementType();
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      type.serialize(type.createStub(element, null), new StubOutputStream(bytes));
      PsiNamedElement psi = (PsiNamedElement)type.createPsi(type.deserialize(new StubInputStream(new ByteArrayInputStream(bytes.toByteArray())), null));
      assertEquals(describe((PsiNamedElement)element), describe(psi));
      kinds.add(describe(psi));
    }
    assertTrue(kinds.containsAll(Arrays.asList("SASSMixinDeclaration:bordered", "SCSSMixinDeclaration:rounded", "SassScssFunctionDeclarationImpl:half",
                                               "SassScssPlaceholderSelectorImpl:notice", "SassScssVariableDeclarationImpl:accent!",
                                               "SassScssVariableDeclarationImpl:width")));
  }

  @Test
  public void d4IndexesFindDeclarationsInScope() {
    GlobalSearchScope all = GlobalSearchScope.allScope(PROJECT);
    assertEquals(SCSS, ScssVariablesIndex.find("base-color", PROJECT, all).iterator().next().getContainingFile().getVirtualFile());
    assertTrue(ScssVariablesIndex.find("base-color", PROJECT, GlobalSearchScope.fileScope(PROJECT, SASS)).isEmpty());
    assertTrue(SassScssMixinIndex.find("bordered", PROJECT, GlobalSearchScope.fileScope(PROJECT, SASS)).iterator().next() instanceof SASSMixinDeclaration);
    assertTrue(ScssVariablesIndex.findAllNames(PROJECT).containsAll(Arrays.asList("accent", "gap", "base-color", "padding", "i")));
    assertEquals("[bordered, rounded, shadowed]", new TreeSet<>(SassScssMixinIndex.findAllNames(PROJECT)).toString());
    assertEquals(1, ScssFunctionsIndex.find("half", PROJECT, all).size());
    assertEquals(1, StubIndex.getInstance().get(ScssPlaceholderSelectorIndex.KEY, "notice", PROJECT, all).size());
  }

  @Test
  public void d5TreeElementFactory() {
    ASTFactory factory = LanguageASTFactory.INSTANCE.forLanguage(SASSLanguage.INSTANCE);
    assertTrue(factory.createComposite(SASSElementTypes.DECLARATION_BLOCK) instanceof SASSDeclarationBlockImpl);
    assertTrue(factory.createLeaf(SCSSTokenTypes.LINE_COMMENT, "// a") instanceof PsiComment);
    assertFalse(factory.createLeaf(CssElementTypes.CSS_IDENT, "a") instanceof PsiComment);
    assertFalse(all(PsiManager.getInstance(PROJECT).findFile(SASS), SASSDeclarationBlockImpl.class, new ArrayList<>()).isEmpty());
  }

  @Test
  public void d6NamesAndRenames() {
    PsiFile file = PsiFileFactory.getInstance(PROJECT).createFileFromText("a.sass", SASSLanguage.INSTANCE, "$size: 2px\n=big($w)\n  width: $size\n");
    List<SassScssVariableDeclaration> declarations = all(file, SassScssVariableDeclaration.class, new ArrayList<>());
    SassScssVariableDeclaration size = declarations.get(0);
    assertTrue(size.isGlobal() && !declarations.get(1).isGlobal());
    assertEquals("2px", size.getValue().getText());
    assertEquals(1, size.getTextOffset());
    assertEquals("size a.sass:1", size.getPresentation().getPresentableText() + " " + size.getPresentation().getLocationString());
    size.setName("gap");
    SASSMixinDeclaration mixin = all(file, SASSMixinDeclaration.class, new ArrayList<>()).get(0);
    assertEquals("big", mixin.getName());
    mixin.setName("huge");
    assertEquals("$gap: 2px\n=huge($w)\n  width: $size\n", file.getText());
    assertEquals("size", all(file, SassScssVariableImpl.class, new ArrayList<>()).get(2).getName());
  }
}
