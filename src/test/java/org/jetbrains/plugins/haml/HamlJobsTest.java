package org.jetbrains.plugins.haml;

import com.intellij.application.options.SmartIndentOptionsEditor;
import com.intellij.lang.ASTFactory;
import com.intellij.lang.BracePair;
import com.intellij.lang.LanguageASTFactory;
import com.intellij.lang.LanguageExtension;
import com.intellij.lang.LanguageParserDefinitions;
import com.intellij.lang.PairedBraceMatcher;
import com.intellij.lang.annotation.Annotation;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.editor.highlighter.EditorHighlighter;
import com.intellij.openapi.editor.highlighter.HighlighterIterator;
import com.intellij.openapi.editor.markup.TextAttributes;
import com.intellij.openapi.extensions.Extensions;
import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.FileTypeEditorHighlighterProviders;
import com.intellij.openapi.fileTypes.FileTypeManager;
import com.intellij.openapi.options.colors.ColorSettingsPage;
import com.intellij.openapi.project.Project;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileFactory;
import com.intellij.psi.codeStyle.LanguageCodeStyleSettingsProvider;
import com.intellij.psi.impl.source.tree.CompositeElement;
import com.intellij.psi.impl.source.tree.LazyParseableElement;
import com.intellij.psi.impl.source.tree.LeafElement;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.ILazyParseableElementType;
import com.intellij.psi.xml.XmlTokenType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import examples.InspectFiles;
import org.jetbrains.plugins.haml.highlighter.HAMLColorsPage;
import org.jetbrains.plugins.haml.highlighter.HAMLEditorHighlighter;
import org.jetbrains.plugins.haml.highlighter.HAMLHighlighter;
import org.jetbrains.plugins.haml.psi.HAMLElementTypes;
import org.jetbrains.plugins.haml.psi.HAMLTokenTypes;
import org.jetbrains.plugins.haml.psi.impl.*;
import org.junit.Test;

import static org.junit.Assert.*;

public class HamlJobsTest {
  public static class InjectedFactory implements HAMLInjectedASTFactory {
    public CompositeElement createComposite(IElementType type) {
      return type == HAMLElementTypes.HAML_PSEUDO_WHITESPACE ? new CompositeElement(type) : null;
    }

    public LazyParseableElement createLazy(ILazyParseableElementType type, CharSequence text) {
      return null;
    }

    public LeafElement createLeaf(IElementType type, CharSequence text) {
      return null;
    }
  }

  static PsiFile parse(String text) {
    return PsiFileFactory.getInstance(new Project(new ArrayList<>())).createFileFromText("a.haml", HAMLFileType.HAML, text);
  }

  @Test
  public void fileTypeAndEditorHighlighter() {
    FileType type = FileTypeManager.getInstance().getFileTypeByFileName("page.haml");
    assertSame(HAMLFileType.HAML, type);
    assertEquals("HAML", type.getName());
    assertEquals("HAML files", type.getDescription());
    assertEquals("haml", type.getDefaultExtension());
    assertNotNull(type.getIcon());
    Map<TextAttributesKey, TextAttributes> scheme = new HashMap<>();
    EditorHighlighter highlighter = FileTypeEditorHighlighterProviders.INSTANCE.forFileType(type)
      .getEditorHighlighter(null, type, null, key -> scheme.computeIfAbsent(key, k -> new TextAttributes()));
    assertTrue(highlighter instanceof HAMLEditorHighlighter);
    highlighter.setText("%p.note Hi");
    HighlighterIterator iterator = highlighter.createIterator(1);
    List<TextAttributes> colours = new ArrayList<>();
    for (; !iterator.atEnd(); iterator.advance()) colours.add(iterator.getTextAttributes());
    assertEquals(Arrays.asList(scheme.get(HAMLHighlighter.TAG_NAME), scheme.get(HAMLHighlighter.CLASS), null,
                         scheme.get(HAMLHighlighter.TEXT)), colours);
  }

  @Test
  public void astFactoryBuildsHamlNodes() {
    ASTFactory factory = LanguageASTFactory.INSTANCE.forLanguage(HAMLLanguage.INSTANCE);
    assertTrue(factory instanceof HAMLAstFactory);
    assertEquals(CompositeElement.class, factory.createComposite(HAMLElementTypes.HAML_PSEUDO_WHITESPACE).getClass());
    assertSame(XmlTokenType.XML_TAG_END, factory.createComposite(HAMLElementTypes.XML_TAG_END).getElementType());
    assertEquals(CompositeElement.class, factory.createComposite(HAMLTokenTypes.TEXT).getClass());
    assertEquals("x", factory.createLeaf(HAMLTokenTypes.TEXT, "x").getText());

    PsiElement document = parse("!!! 5\n%a.b#c(href='/' hidden)").getFirstChild();
    assertTrue(document instanceof HAMLDocumentImpl);
    assertTrue(document.getFirstChild() instanceof HAMLDoctypeImpl);
    PsiElement tag = document.getLastChild();
    assertTrue(tag instanceof HAMLTagImpl);
    PsiElement[] children = tag.getChildren();
    assertTrue(children[2] instanceof HAMLClassOrIdImpl && children[3] instanceof HAMLClassOrIdImpl);
    HAMLAttributeImpl attribute = (HAMLAttributeImpl)children[5];
    assertEquals("href", attribute.getNameElement().getText());
    assertTrue(attribute.getLastChild() instanceof HAMLAttributeValueImpl);
    assertEquals("'/'", attribute.getLastChild().getText());
  }

  @Test
  public void braceMatcherPairsHashBraces() {
    PairedBraceMatcher matcher = new LanguageExtension<PairedBraceMatcher>("com.intellij.lang.braceMatcher").forLanguage(HAMLLanguage.INSTANCE);
    BracePair[] pairs = matcher.getPairs();
    assertEquals(1, pairs.length);
    assertFalse(pairs[0].isStructural());
    Lexer lexer = LanguageParserDefinitions.INSTANCE.forLanguage(HAMLLanguage.INSTANCE).createLexer(null);
    lexer.start("%a{ :b => 1 }");
    List<IElementType> types = new ArrayList<>();
    for (; lexer.getTokenType() != null; lexer.advance()) types.add(lexer.getTokenType());
    assertEquals(pairs[0].getLeftBraceType(), types.get(2));
    assertEquals(pairs[0].getRightBraceType(), types.get(types.size() - 1));
  }

  @Test
  public void colorsPageDemoIsColouredAsNamed() {
    ColorSettingsPage page = null;
    for (Object extension : Extensions.getExtensions("com.intellij.colorSettingsPage")) {
      if (extension instanceof HAMLColorsPage) page = (ColorSettingsPage)extension;
    }
    assertEquals("HAML", page.getDisplayName());
    assertNotNull(page.getIcon());
    assertEquals(17, page.getAttributeDescriptors().length);
    assertEquals(HAMLHighlighter.TAG_ATTR_KEY, page.getAdditionalHighlightingTagToDescriptorMap().get("attr"));
    String demo = page.getDemoText().replaceAll("</?attr>", "");
    Map<String, TextAttributesKey> keys = new HashMap<>();
    Lexer lexer = page.getHighlighter().getHighlightingLexer();
    for (lexer.start(demo); lexer.getTokenType() != null; lexer.advance()) {
      TextAttributesKey[] highlights = page.getHighlighter().getTokenHighlights(lexer.getTokenType());
      if (highlights.length > 0) keys.put(demo.substring(lexer.getTokenStart(), lexer.getTokenEnd()).trim(), highlights[0]);
    }
    Object[][] expected = {{"!!! XML", HAMLHighlighter.XHTML}, {"%", HAMLHighlighter.TAG}, {"html", HAMLHighlighter.TAG_NAME},
      {"{", HAMLHighlighter.PARENTHS}, {":xmlns", HAMLHighlighter.INJECTED_CODE}, {"'xml:lang'", HAMLHighlighter.STRING},
      {"#header", HAMLHighlighter.ID}, {".entry", HAMLHighlighter.CLASS}, {"Best", HAMLHighlighter.TEXT},
      {"|", HAMLHighlighter.LINE_CONTINUATION}, {"Blog ever", HAMLHighlighter.TEXT}, {"/Some comment here", HAMLHighlighter.COMMENT},
      {"-", HAMLHighlighter.RUBY_START}, {"entry.title", HAMLHighlighter.INJECTED_CODE}, {":textile", HAMLHighlighter.FILTER},
      {"h1. Hello World", HAMLHighlighter.FILTER_CONTENT}, {"/", HAMLHighlighter.TAG}, {">", HAMLHighlighter.SPACES_EATER},
      {"><", HAMLHighlighter.SPACES_EATER}, {"'200'", HAMLHighlighter.STRING}, {"Copyright *Bob*", HAMLHighlighter.TEXT}};
    for (Object[] pair : expected) assertEquals((String)pair[0], pair[1], keys.get(pair[0]));
    List<String> marked = new ArrayList<>();
    for (Annotation annotation : InspectFiles.annotate(parse(demo))) {
      marked.add(annotation.getTextAttributes() + ":" + demo.substring(annotation.getStartOffset(), annotation.getEndOffset()));
    }
    assertEquals(List.of("HAML_TAG_ATTR_KEY:src=", "HAML_TAG_ATTR_KEY:width=", "HAML_TAG_ATTR_KEY:height="), marked);
  }

  @Test
  public void codeStyleDefaults() {
    LanguageCodeStyleSettingsProvider provider = LanguageCodeStyleSettingsProvider.forLanguage(HAMLLanguage.INSTANCE);
    assertSame(HAMLLanguage.INSTANCE, provider.getLanguage());
    assertTrue(provider.getCodeSample(LanguageCodeStyleSettingsProvider.SettingsType.INDENT_SETTINGS).startsWith("#content\n  %h1"));
    assertEquals(2, provider.getDefaultCommonSettings().getIndentOptions().INDENT_SIZE);
    assertTrue(provider.getIndentOptionsEditor() instanceof SmartIndentOptionsEditor);
  }
}
