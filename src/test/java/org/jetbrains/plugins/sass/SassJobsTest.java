package org.jetbrains.plugins.sass;

import com.intellij.lang.ASTFactory;
import com.intellij.lang.ASTNode;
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
import com.intellij.psi.stubs.StubElement;
import com.intellij.psi.stubs.StubInputStream;
import com.intellij.psi.stubs.StubOutputStream;
import com.intellij.psi.tree.IElementType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.jetbrains.plugins.sass.highlighting.SASSHighlighter;
import org.jetbrains.plugins.sass.psi.SASSElementTypes;
import org.jetbrains.plugins.sass.psi.impl.SASSDeclarationBlockImpl;
import org.jetbrains.plugins.sass.psi.impl.SASSMixinDeclaration;
import org.jetbrains.plugins.scss.SCSSElementTypes;
import org.jetbrains.plugins.scss.lexer.SCSSTokenTypes;
import org.jetbrains.plugins.scss.psi.SassScssMixinDeclaration;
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

  private static Set<IElementType> types(ASTNode node, Set<IElementType> result) {
    result.add(node.getElementType());
    for (ASTNode child = node.getFirstChildNode(); child != null; child = child.getTreeNext()) types(child, result);
    return result;
  }

  @Test
  public void d1SamplesParseIntoTheDeclaredTypes() {
    List<IElementType> common = Arrays.asList(
      CssElementTypes.CSS_IMPORT, CssElementTypes.CSS_RULESET, CssElementTypes.CSS_DECLARATION, SCSSElementTypes.SCSS_VARIABLE,
      SCSSElementTypes.SCSS_VARIABLE_DECLARATION, SCSSElementTypes.SCSS_INCLUDE, SCSSElementTypes.SCSS_FUNCTION_DECLARATION,
      SCSSElementTypes.SCSS_FUNCTION_BODY, SCSSElementTypes.SCSS_RETURN_STATEMENT, SCSSElementTypes.SCSS_PLACEHOLDER_SELECTOR,
      SCSSElementTypes.SCSS_EXTEND_STATEMENT, SCSSElementTypes.SCSS_IF_STATEMENT, SCSSElementTypes.SCSS_FOR_STATEMENT,
      SCSSElementTypes.SCSS_EACH_STATEMENT, SCSSElementTypes.SCSS_WHILE_STATEMENT, SCSSElementTypes.SCSS_PROPERTY_RULESET);
    Set<IElementType> scss = types(PsiManager.getInstance(PROJECT).findFile(SCSS).getNode(), new HashSet<>());
    Set<IElementType> sass = types(PsiManager.getInstance(PROJECT).findFile(SASS).getNode(), new HashSet<>());
    assertTrue(scss.containsAll(common) && scss.contains(SCSSElementTypes.SCSS_MIXIN_DECLARATION));
    assertTrue(sass.containsAll(common) && sass.containsAll(Arrays.asList(SASSElementTypes.MIXIN, SASSElementTypes.INDENT_BLOCK,
                                                                            SASSElementTypes.DECLARATION_BLOCK)));
    assertFalse(scss.contains(com.intellij.psi.TokenType.ERROR_ELEMENT) || sass.contains(com.intellij.psi.TokenType.ERROR_ELEMENT));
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
    Set<String> kinds = new TreeSet<>();
    for (ScssStubElement element : elements) {
      IStubElementType type = (IStubElementType)element.getElementType();
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      type.serialize(type.createStub(element, null), new StubOutputStream(bytes));
      StubElement stub = type.deserialize(new StubInputStream(new ByteArrayInputStream(bytes.toByteArray())), null);
      PsiNamedElement psi = (PsiNamedElement)type.createPsi(stub);
      assertEquals(((PsiNamedElement)element).getName(), psi.getName());
      assertSame(element.getClass(), psi.getClass());
      if (psi instanceof SassScssVariableDeclaration) {
        assertEquals(((SassScssVariableDeclaration)element).isGlobal(), ((SassScssVariableDeclaration)psi).isGlobal());
        kinds.add(psi.getName() + ((SassScssVariableDeclaration)psi).isGlobal());
      }
      kinds.add(psi.getClass().getSimpleName());
    }
    assertTrue(kinds.containsAll(Arrays.asList("SASSMixinDeclaration", "SCSSMixinDeclaration", "SassScssFunctionDeclarationImpl",
                                               "SassScssPlaceholderSelectorImpl", "accenttrue", "widthfalse")));
  }

  @Test
  public void d4IndexesFindDeclarationsInScope() {
    GlobalSearchScope all = GlobalSearchScope.allScope(PROJECT);
    assertEquals(SCSS, ScssVariablesIndex.find("base-color", PROJECT, all).iterator().next().getContainingFile().getVirtualFile());
    assertTrue(ScssVariablesIndex.find("base-color", PROJECT, GlobalSearchScope.fileScope(PROJECT, SASS)).isEmpty());
    Collection<SassScssMixinDeclaration> mixins = SassScssMixinIndex.find("bordered", PROJECT, GlobalSearchScope.fileScope(PROJECT, SASS));
    assertTrue(mixins.size() == 1 && mixins.iterator().next() instanceof SASSMixinDeclaration);
    assertTrue(ScssVariablesIndex.findAllNames(PROJECT).containsAll(Arrays.asList("accent", "gap", "base-color", "padding", "i")));
    assertEquals("[bordered, rounded, shadowed]", new TreeSet<>(SassScssMixinIndex.findAllNames(PROJECT)).toString());
    assertEquals("[double, half]", new TreeSet<>(ScssFunctionsIndex.findAllNames(PROJECT)).toString());
    assertEquals(1, ScssPlaceholderSelectorIndex.find("notice", PROJECT, all).size());
  }

  @Test
  public void d5TreeElementFactory() {
    ASTFactory factory = LanguageASTFactory.INSTANCE.forLanguage(SASSLanguage.INSTANCE);
    assertTrue(factory.createComposite(SASSElementTypes.DECLARATION_BLOCK) instanceof SASSDeclarationBlockImpl);
    assertTrue(factory.createLeaf(SCSSTokenTypes.LINE_COMMENT, "// a") instanceof PsiComment);
    assertTrue(factory.createLeaf(CssElementTypes.CSS_COMMENT, "/* a */") instanceof PsiComment);
    assertFalse(factory.createLeaf(CssElementTypes.CSS_IDENT, "a") instanceof PsiComment);
    assertTrue(PsiManager.getInstance(PROJECT).findFile(SASS).getFirstChild() instanceof PsiComment);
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
