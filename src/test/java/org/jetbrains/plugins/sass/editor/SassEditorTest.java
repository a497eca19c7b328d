/*
 * Covers the Sass/SCSS editor features that sit around the language core: code folding, formatter
 * block indents, include infos for partials, the finders for files that import a given file, and
 * the background compile task consumers. Most checks parse text into a PsiFile through the
 * project's PsiManager. They run every extension registered under a given extension-point name and
 * print the results as strings compared against expected text. The dependency-finder check instead
 * writes real files into a temporary folder and builds a project rooted there, so the finders have
 * files on disk to search.
 */
package org.jetbrains.plugins.sass.editor;

import com.intellij.formatting.Block;
import com.intellij.lang.LanguageExtension;
import com.intellij.lang.folding.*;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.extensions.Extensions;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.plugins.watcher.config.*;
import com.intellij.plugins.watcher.model.TaskOptions;
import com.intellij.psi.*;
import com.intellij.psi.css.CssRuleset;
import com.intellij.psi.css.codeStyle.CssCodeStyleSettings;
import com.intellij.psi.css.impl.util.editor.CssFormattingModelBuilder;
import com.intellij.psi.css.include.CssFileIncludeProvider;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.util.indexing.FileContent;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.jetbrains.plugins.sass.SASSFileType;
import org.jetbrains.plugins.sass.watcher.*;
import org.jetbrains.plugins.scss.watcher.SassScssTaskConsumerBase;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

public class SassEditorTest {
  /**
   * JUnit gives each test a fresh directory here; only file() writes into it.
   */
  @Rule public TemporaryFolder myDir = new TemporaryFolder();
  /**
   * A project with no content roots is enough for parsing in-memory text, but not for the
   * dependency finders, which get their own rooted project.
   */
  private final Project myProject = new Project(List.of());

  /**
   * The extension of name is what tells the .sass and .scss cases apart in the checks below.
   */
  private PsiFile parse(String name, String text) {
    return PsiManager.getInstance(myProject).findFile(new VirtualFile(name, text));
  }

  /**
   * Offsets are start-inclusive, end-exclusive, so a range 4..16 of ".a {\n  b: c;\n}" gives "{\n
   * b: c;\n}".
   */
  private static String text(TextRange range, String text) {
    return text.substring(range.getStartOffset(), range.getEndOffset());
  }

  /**
   * Each region prints as "BuilderClass placeholder regionText", in builder order and then region
   * order, so expected strings depend on both.
   */
  private String folds(String name, String text) {
    PsiFile file = parse(name, text);
    List<String> result = new ArrayList<>();
    for (FoldingBuilder builder : new LanguageExtension<FoldingBuilder>("com.intellij.lang.foldingBuilder").allForLanguage(file.getLanguage())) {
      // The Document is built from the same text the descriptor ranges index into, so text() can
      // cut the folded region out of it.
      for (FoldingDescriptor descriptor : builder.buildFoldRegions(file.getNode(), new Document(text))) {
        result.add(builder.getClass().getSimpleName() + " " + builder.getPlaceholderText(descriptor.getElement()) + " " + text(descriptor.getRange(), text));
      }
    }
    return result.toString();
  }

  @Test
  public void foldsScssAndSassFiles() {
    // In SCSS both the ruleset and the function body fold from their opening brace, each with the
    // "{...}" placeholder.
    assertEquals("[SassScssFoldingBuilder {...} {\n  b: c;\n}, SassScssFoldingBuilder {...} {\n  @return $x;\n}]",
                 folds("a.scss", ".a {\n  b: c;\n}\n@function f($x) {\n  @return $x;\n}\n"));
    // In Sass, indented bodies fold from the line break after their header with "...", and nested
    // .d folds on its own, but the function body still gets "{...}". SASSFoldingBuilder adds only
    // the @if body, listed after all SassScssFoldingBuilder regions; the "// x" line folds
    // nowhere.
    assertEquals("[SassScssFoldingBuilder ... \n  b: c\n  .d\n    e: f, SassScssFoldingBuilder ... \n    e: f, SassScssFoldingBuilder ... \n    h: i, " +
                 "SassScssFoldingBuilder {...} \n  @return $x, SASSFoldingBuilder ... \n  .g\n    h: i]",
                 folds("a.sass", ".a\n  b: c\n  .d\n    e: f\n\n// x\n@if $x\n  .g\n    h: i\n@function f($x)\n  @return $x\n"));
    // An unclosed body yields no region instead of a partial one.
    assertEquals("[]", folds("a.scss", "@function f() {"));
    List<CssRuleset> rulesets = List.copyOf(PsiTreeUtil.findChildrenOfType(parse("a.sass", ".a\n  b: c\n.d\n  e: f\n"), CssRuleset.class));
    // The element right after the selector of the second ruleset, ".d".
    PsiElement newLine = rulesets.get(1).getFirstChild().getNextSibling();
    // createDescriptor must keep the range it is given exactly, even for this single element.
    assertEquals(newLine.getTextRange(), new SassScssFoldingBuilder().createDescriptor(newLine, newLine.getTextRange()).getRange());
  }

  /**
   * Pre-order walk: one line per block, "indent class text" with the block's text trimmed, parent
   * before children.
   */
  private static void blocks(Block block, String text, List<String> result) {
    result.add(block.getIndent() + " " + block.getClass().getSimpleName() + " " + text(block.getTextRange(), text).trim());
    for (Block child : block.getSubBlocks()) blocks(child, text, result);
  }

  /**
   * Builds the model with default CSS code style settings and flattens the whole block tree into
   * lines.
   */
  private List<String> indents(String name, String text) {
    PsiFile file = parse(name, text);
    CssFormattingModelBuilder builder = new LanguageExtension<CssFormattingModelBuilder>("com.intellij.lang.formatter").forLanguage(file.getLanguage());
    List<String> result = new ArrayList<>();
    blocks(builder.createModel(file, new CssCodeStyleSettings()), text, result);
    return result;
  }

  @Test
  public void sassFormattingIndents() {
    // The sample holds comments at top level and nested, a variable, a property, a +mixin include,
    // a nested "font:" property, a nested ruleset, a =mixin definition, a function and a @media
    // rule.
    String text = "// top\n.a\n  // inner\n  $v: 1\n  b: c\n  +m(1)\n  font:\n    family: x\n  .d\n    e: f\n\n// mid\n" +
                  "=m($w: 1px)\n  g: h\n@function f($x)\n  $t: $x\n  @return $t\n@media s\n  .w\n    x: y\n";
    List<String> result = indents("a.sass", text);
    String[] expected = {"NONE SassRootBlock " + text.trim(), "NONE CssSimpleBlock // top", "NORMAL CssSimpleBlock // inner",
      "NORMAL CssSimpleBlock $v: 1", "NORMAL SassPropertyBlock b: c", "NORMAL SassPropertyBlock +m(1)", "NORMAL CssSimpleBlock font",
      "NORMAL SassPropertyBlock family: x", "NORMAL SassRulesetBlock .d\n    e: f",
      "NONE SassRulesetBlock =m($w: 1px)\n  g: h", "NONE CssSimpleBlock $w: 1px", "NORMAL SassPropertyBlock g: h",
      "NONE SassRulesetBlock @function f($x)\n  $t: $x\n  @return $t", "NONE CssSimpleBlock $x", "NORMAL CssSimpleBlock $t: $x",
      "NORMAL CssSimpleBlock @return $t", "NORMAL SassRulesetBlock .w\n    x: y"};
    // Only presence is checked, so extra blocks and their order do not matter.
    for (String block : expected) assertTrue(block, result.contains(block));
    // A line like "NONE CssSimpleBlock " means the block's trimmed text was empty; every block
    // must cover some non-blank text.
    for (String block : result) assertFalse(block, block.matches("\\w+ \\w+ ?"));
    // In SCSS, the statements of a function body must get the NORMAL indent as well.
    result = indents("a.scss", "@function f($x) {\n  $t: $x;\n  @return $t;\n}\n");
    assertTrue(result.contains("NORMAL CssSimpleBlock $t: $x") && result.contains("NORMAL CssSimpleBlock @return $t"));
  }

  @Test
  public void includeInfosAreRewrittenToPartials() {
    // Takes the first include provider registered; the id check that follows confirms it is the
    // Sass/SCSS one.
    CssFileIncludeProvider provider = (CssFileIncludeProvider)Extensions.getExtensions("com.intellij.include.provider")[0];
    assertEquals("SASS/SCSS", provider.getId());
    assertTrue(provider.acceptFile(new VirtualFile("a.sass", "")) && provider.acceptFile(new VirtualFile("a.scss", "")) && !provider.acceptFile(new VirtualFile("a.css", "")));
    VirtualFile scss = new VirtualFile("a.scss", "@import \"lib/base\";\n@import 'x.scss';\n");
    // The last path segment gets a leading underscore and any extension is kept: "lib/base"
    // becomes "lib/_base", and "x.scss" becomes "_x.scss".
    assertEquals("[lib/_base, _x.scss]", Arrays.toString(provider.getIncludeInfos(new FileContent(scss, myProject))));
  }

  /**
   * Parent directories are created first, so nested paths like "lib/_base.scss" work.
   */
  private VirtualFile file(String path, String text) throws Exception {
    File file = new File(myDir.getRoot(), path);
    file.getParentFile().mkdirs();
    Files.writeString(file.toPath(), text);
    return new VirtualFile(file);
  }

  @Test
  public void dependencyFindersFindIncludingFiles() throws Exception {
    VirtualFile base = file("lib/_base.scss", "$c: red;\n");
    VirtualFile main = file("main.scss", "@import \"lib/base\";\n");
    VirtualFile other = file("other.sass", "@import lib/base.scss\n");
    // Rooting the project at the temp folder lets the finders see all three files.
    Project project = new Project(List.of(new VirtualFile(myDir.getRoot())));
    Object[] finders = Extensions.getExtensions("com.intellij.fileDependencyFinder");
    assertEquals(2, finders.length);
    for (Object o : finders) {
      FileDependencyFinder finder = (FileDependencyFinder)o;
      // The two finders are told apart by class: SassFileDependencyFinder handles "sass" and the
      // other handles "scss".
      String extension = finder instanceof SassFileDependencyFinder ? "sass" : "scss";
      assertTrue(finder.accept(extension));
      // Extension matching is case-sensitive and rejects null and plain "css".
      assertFalse(finder.accept(extension.toUpperCase()) || finder.accept(null) || finder.accept("css"));
      // Each finder returns both includers, main.scss then other.sass, whatever syntax it serves.
      // Both "lib/base" and "lib/base.scss" must lead to _base.scss.
      assertEquals(List.of(main, other), List.copyOf(finder.findDependentFiles(project, base, GlobalSearchScope.allScope(project))));
    }
  }

  @Test
  public void taskConsumersGiveTemplateForTheirFileType() {
    Object[] consumers = Extensions.getExtensions("com.intellij.backgroundTaskConsumer");
    assertEquals(2, consumers.length);
    for (Object o : consumers) {
      BackgroundTaskConsumer consumer = (BackgroundTaskConsumer)o;
      boolean isSass = consumer instanceof SassTaskConsumer;
      String extension = isSass ? "sass" : "scss";
      // Availability follows the PsiFile's syntax: the Sass consumer accepts only .sass files, the
      // other only .scss.
      assertEquals(isSass, consumer.isAvailable(parse("a.sass", "")));
      assertEquals(!isSass, consumer.isAvailable(parse("a.scss", "")));
      // The two templates differ only in the extension, which appears in the name, the description
      // and the file-type field; the scope, arguments, output path and working directory are
      // shared.
      assertEquals(extension.toUpperCase() + "|Compiles ." + extension + " files into .css files|" + extension + "|Project Files|" +
                   "--no-cache --update $FileName$:$FileNameWithoutExtension$.css|$FileNameWithoutExtension$.css|$FileDir$",
                   consumer.getOptionsTemplate().toString());
    }
    TaskOptions options = new TaskOptions();
    // Given a program name that exists, additionalConfiguration stores a path to an executable
    // file in the options.
    new SassScssTaskConsumerBase(SASSFileType.SASS, "sh", "").additionalConfiguration(myProject, options);
    assertTrue(options.getProgram(), new File(options.getProgram()).canExecute());
    // An unknown name resets the program to null, replacing the path the same options held from
    // the call above.
    new SassScssTaskConsumerBase(SASSFileType.SASS, "no-such-program", "").additionalConfiguration(myProject, options);
    assertNull(options.getProgram());
  }
}
