/*
 * Checks the HAML plugin through its registered services: file type and editor highlighting, the
 * lexer's tokens and its restart from a saved state, and the AST factory with the parsed tree
 * shape. It also covers the annotator's indentation and attribute-key annotations, brace pairs,
 * the colour settings page and code style defaults. parse and annotate give text-level views that
 * several tests share.
 */
package org.jetbrains.plugins.haml;

import com.intellij.application.options.SmartIndentOptionsEditor;
import com.intellij.lang.*;
import com.intellij.lang.annotation.Annotation;
import com.intellij.lexer.Lexer;
import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.editor.highlighter.HighlighterIterator;
import com.intellij.openapi.editor.markup.TextAttributes;
import com.intellij.openapi.extensions.Extensions;
import com.intellij.openapi.fileTypes.*;
import com.intellij.openapi.project.Project;
import com.intellij.psi.*;
import com.intellij.psi.codeStyle.LanguageCodeStyleSettingsProvider;
import com.intellij.psi.impl.source.tree.*;
import com.intellij.psi.tree.*;
import com.intellij.psi.xml.XmlTokenType;

import java.util.*;

import examples.InspectFiles;
import org.jetbrains.plugins.haml.highlighter.HAMLColorsPage;
import org.jetbrains.plugins.haml.lexer.HAMLLexer;
import org.jetbrains.plugins.haml.psi.HAMLElementTypes;
import org.jetbrains.plugins.haml.psi.HAMLTokenTypes;
import org.jetbrains.plugins.haml.psi.impl.*;
import org.junit.Test;

import static org.jetbrains.plugins.haml.highlighter.HAMLHighlighter.*;
import static org.junit.Assert.*;

public class HamlJobsTest {
  /**
   * Expected annotation texts start with ':' because annotate joins the covered text and the
   * message with a colon.
   */
  private static final String MIXED = ":Indentation cannot use both tabs and spaces";
  /**
   * %2$s reuses the second argument, so format(WRONG, 1, "spaces", 2) names spaces in both places.
   */
  private static final String WRONG = ":Inconsistent indentation: %d %s were used for indentation, but the rest of the document was indented using %d %2$s";

  /**
   * AST factory extension that builds a plain CompositeElement only for the HAML pseudo-whitespace
   * type and returns null for every other request, including every leaf and lazy element.
   */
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

  /**
   * Builds an in-memory file named a.haml in a new project, so no file on disk is needed.
   */
  private static PsiFile parse(String text) {
    return PsiFileFactory.getInstance(new Project(new ArrayList<>())).createFileFromText("a.haml", HAMLFileType.HAML, text);
  }

  private static List<String> annotate(String text) {
    List<String> result = new ArrayList<>();
    for (Annotation a : InspectFiles.annotate(parse(text))) {
      // Each entry is the annotated text, ':' and the message, or the text attributes when there
      // is no message, as in src=:HAML_TAG_ATTR_KEY.
      result.add(text.substring(a.getStartOffset(), a.getEndOffset()) + ":" + (a.getMessage() != null ? a.getMessage() : a.getTextAttributes()));
    }
    return result;
  }

  @Test
  public void fileTypeColoursText() {
    var type = FileTypeManager.getInstance().getFileTypeByFileName("page.haml");
    assertEquals("HAML files", type.getDescription());
    Map<TextAttributesKey, TextAttributes> scheme = new HashMap<>();
    // The scheme creates one TextAttributes per key on first request and reuses it, so expected
    // colours are looked up from the same map the highlighter used.
    var highlighter = FileTypeEditorHighlighterProviders.INSTANCE.forFileType(type)
      .getEditorHighlighter(null, type, null, key -> scheme.computeIfAbsent(key, k -> new TextAttributes()));
    highlighter.setText("%p.note Hi");
    List<TextAttributes> colours = new ArrayList<>();
    // Starting at offset 1 skips the % token: p is the tag name, .note a class, the space has no
    // attributes (null) and Hi is text.
    for (HighlighterIterator it = highlighter.createIterator(1); !it.atEnd(); it.advance()) colours.add(it.getTextAttributes());
    assertEquals(Arrays.asList(scheme.get(TAG_NAME), scheme.get(CLASS), null, scheme.get(TEXT)), colours);
    String block = "%p Some text |\n  more text |\n%div after the block";
    highlighter.setText(block);
    colours.clear();
    // Resuming at div checks that the lexer has left the continued block, so the last line colours
    // as a tag name, a space and text.
    for (HighlighterIterator it = highlighter.createIterator(block.indexOf("div")); !it.atEnd(); it.advance()) colours.add(it.getTextAttributes());
    assertEquals(Arrays.asList(scheme.get(TAG_NAME), null, scheme.get(TEXT)), colours);
    // The parser must also end the continued block, making %div the last child of the document.
    assertTrue(parse(block).getFirstChild().getLastChild() instanceof HAMLTagImpl);
    var lexer = new HAMLLexer();
    lexer.start(block);
    // Each token is shown with its start offset; every pipe lexes as LINE_CONTINUATION right
    // before its EOL.
    assertEquals("[0 TAG_START, 1 TAG_NAME, 2 WHITE_SPACE, 3 TEXT, 12 WHITE_SPACE, 13 LINE_CONTINUATION, 14 EOL, 15 WHITE_SPACE, 17 TEXT, " +
                 "26 WHITE_SPACE, 27 LINE_CONTINUATION, 28 EOL, 29 TAG_START, 30 TAG_NAME, 33 WHITE_SPACE, 34 TEXT]", tokens(lexer).toString());
    for (int line = block.indexOf('\n') + 1; line > 0; line = block.indexOf('\n', line) + 1) {
      lexer.start(block);
      while (lexer.getTokenStart() < line) lexer.advance();
      // Lexer state after lexing up to the line start, for example offset 15 for the second line.
      int state = lexer.getState();
      List<String> tail = tokens(lexer);
      // Restarting mid-text with that state must give the same remaining tokens as lexing from the
      // beginning, which incremental re-lexing relies on.
      lexer.start(block, line, block.length(), state);
      assertEquals(tail, tokens(lexer));
    }
  }

  /**
   * Consumes the lexer to its end, listing each token as its start offset and type.
   */
  private static List<String> tokens(Lexer lexer) {
    List<String> result = new ArrayList<>();
    for (; lexer.getTokenType() != null; lexer.advance()) result.add(lexer.getTokenStart() + " " + lexer.getTokenType());
    return result;
  }

  @Test
  public void astFactoryAsksExtensionsFirstAndBuildsTheTree() {
    var factory = LanguageASTFactory.INSTANCE.forLanguage(HAMLLanguage.INSTANCE);
    // The pseudo-whitespace composite has exactly the CompositeElement class, the XML_TAG_END
    // request yields the XML tag-end type, and TEXT also gets a bare CompositeElement.
    assertEquals(CompositeElement.class, factory.createComposite(HAMLElementTypes.HAML_PSEUDO_WHITESPACE).getClass());
    assertSame(XmlTokenType.XML_TAG_END, factory.createComposite(HAMLElementTypes.XML_TAG_END).getElementType());
    assertEquals(CompositeElement.class, factory.createComposite(HAMLTokenTypes.TEXT).getClass());
    // A doctype line followed by a tag with a class and an attribute; among the tag's children,
    // index 2 is the class and index 4 is the attribute.
    PsiElement document = parse("!!! 5\n%a.b(href='/')").getFirstChild();
    assertTrue(document instanceof HAMLDocumentImpl && document.getFirstChild() instanceof HAMLDoctypeImpl);
    PsiElement[] children = document.getLastChild().getChildren();
    assertTrue(document.getLastChild() instanceof HAMLTagImpl && children[2] instanceof HAMLClassOrIdImpl);
    var attribute = (HAMLAttributeImpl)children[4];
    assertEquals("href", attribute.getNameElement().getText());
    assertTrue(attribute.getLastChild() instanceof HAMLAttributeValueImpl);
  }

  @Test
  public void annotatorMarksIndentFaultsAndAttributeKeys() {
    // The attribute-key annotation covers src= when it is written without spaces, but only alt
    // when spaces surround the =.
    assertEquals(List.of("  :Indenting at the beginning of the document is illegal", "src=:HAML_TAG_ATTR_KEY", "alt:HAML_TAG_ATTR_KEY"),
                 annotate("  %p\n%img(src='a' alt = 'b')"));
    // A line indented with a space and a tab is flagged, and so is a space-indented line that
    // follows a tab-indented one; the tab-only line is not.
    assertEquals(List.of(" \t" + MIXED, "  " + MIXED), annotate("%a\n \t%b\n\t%c\n  %d"));
    // Switching from a two-space level to a tab flags the tab.
    assertEquals(List.of("\t" + MIXED), annotate("%a\n  %b\n\t%c"));
    // The continuation lines keep the two-space level, so the three-space ~ line is one space over
    // it.
    assertEquals(List.of("   " + String.format(WRONG, 1, "spaces", 2)), annotate("%a\n  %b |\n  c |\n   ~ x"));
    assertEquals(List.of("\t\t\t" + String.format(WRONG, 2, "tabs", 1)), annotate("%a\n\t%b\n\t\t\t%c"));
    // The counts are the excess over the last accepted level of two spaces: 3 spaces give 1, 5
    // give 3, and 6 after returning to 2 give 4.
    assertEquals(List.of("   " + String.format(WRONG, 1, "spaces", 2), "     " + String.format(WRONG, 3, "spaces", 2),
                         "      " + String.format(WRONG, 4, "spaces", 2)), annotate("%a\n  %b\n   %c\n     %d\n  %e\n      %f"));
    // Blank lines, silent comments and HTML comments at odd indents draw no annotation, and
    // 2-then-4 nesting is consistent.
    assertEquals(List.of(), annotate("%a\n   \n     -# note\n   / note\n  %b\n    %c"));
  }

  @Test
  public void braceMatcherPairsHashBraces() {
    var pair = new LanguageExtension<PairedBraceMatcher>("com.intellij.lang.braceMatcher").forLanguage(HAMLLanguage.INSTANCE).getPairs()[0];
    var lexer = LanguageParserDefinitions.INSTANCE.forLanguage(HAMLLanguage.INSTANCE).createLexer(null);
    List<IElementType> types = new ArrayList<>();
    for (lexer.start("%a{ :b => 1 }"); lexer.getTokenType() != null; lexer.advance()) types.add(lexer.getTokenType());
    // In %a{ :b => 1 } the opening brace is token 2, after % and a, and the closing brace is the
    // last token; both must match the first registered pair.
    assertEquals(List.of(pair.getLeftBraceType(), pair.getRightBraceType()), List.of(types.get(2), types.get(types.size() - 1)));
  }

  @Test
  public void colorsPageDemoIsColouredAsNamed() {
    var page = (HAMLColorsPage)Arrays.stream(Extensions.getExtensions("com.intellij.colorSettingsPage"))
      .filter(e -> e instanceof HAMLColorsPage).findFirst().get();
    assertEquals("HAML", page.getDisplayName());
    assertEquals(TAG_ATTR_KEY, page.getAdditionalHighlightingTagToDescriptorMap().get("attr"));
    // Removes the attr markup tags so the lexer sees plain HAML.
    String demo = page.getDemoText().replaceAll("</?attr>", "");
    Map<String, String> keys = new HashMap<>();
    var lexer = page.getHighlighter().getHighlightingLexer();
    for (lexer.start(demo); lexer.getTokenType() != null; lexer.advance()) {
      for (TextAttributesKey key : page.getHighlighter().getTokenHighlights(lexer.getTokenType())) {
        // Maps each trimmed token text to its highlight key; a later token with the same text
        // overwrites an earlier one.
        keys.put(demo.substring(lexer.getTokenStart(), lexer.getTokenEnd()).trim(), key.toString());
      }
    }
    for (String pair : ("!!! XML=XHTML,%=TAG,html=TAG_NAME,{=PARENTHS,:xmlns=INJECTED_CODE,'xml:lang'=STRING,#header=ID,.entry=CLASS," +
                        "Best=TEXT,|=LINE_CONTINUATION,/Some comment here=COMMENT,-=RUBY_START,:textile=FILTER,h1. Hello World=FILTER_CONTENT," +
                        "/=TAG,>=SPACES_EATER,><=SPACES_EATER,'200'=STRING").split(",")) {
      // Splits at the last '='; the expected key is HAML_ followed by the suffix.
      int eq = pair.lastIndexOf('=');
      assertEquals(pair, "HAML_" + pair.substring(eq + 1), keys.get(pair.substring(0, eq)));
    }
    // The demo must yield exactly these three attribute-key annotations and no other annotation.
    assertEquals(List.of("src=:HAML_TAG_ATTR_KEY", "width=:HAML_TAG_ATTR_KEY", "height=:HAML_TAG_ATTR_KEY"), annotate(demo));
  }

  @Test
  public void codeStyleDefaults() {
    var provider = LanguageCodeStyleSettingsProvider.forLanguage(HAMLLanguage.INSTANCE);
    assertTrue(provider.getCodeSample(LanguageCodeStyleSettingsProvider.SettingsType.INDENT_SETTINGS).startsWith("#content\n  %h1"));
    assertEquals(2, provider.getDefaultCommonSettings().getIndentOptions().INDENT_SIZE);
    assertTrue(provider.getIndentOptionsEditor() instanceof SmartIndentOptionsEditor);
  }
}
