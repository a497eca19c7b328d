/*
 * Covers how Sass/SCSS references resolve and what the related services report: function calls,
 * import paths, variable scope, transitive imports, inspections, completion items, find-usages and
 * presentation. Each check writes its files into a temporary folder, or points at the sample
 * folder, and rebuilds a project rooted there. It then fetches PSI by file name. Resolution
 * results are printed as "file:offset", with "~" marking results that are found but not valid.
 */
package org.jetbrains.plugins.scss;

import com.intellij.codeInsight.completion.*;
import com.intellij.codeInsight.lookup.*;
import com.intellij.codeInspection.ProblemDescriptor;
import com.intellij.icons.AllIcons;
import com.intellij.lang.LanguageExtension;
import com.intellij.lang.findUsages.FindUsagesProvider;
import com.intellij.navigation.ItemPresentation;
import com.intellij.openapi.editor.*;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.*;
import com.intellij.psi.css.*;
import com.intellij.psi.impl.source.resolve.reference.impl.providers.FileReference;
import com.intellij.psi.util.PsiTreeUtil;
import com.intellij.util.containers.MultiMap;

import examples.InspectFiles;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.jetbrains.plugins.scss.psi.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

import static org.jetbrains.plugins.scss.SASSSCSSLangUtil.*;
import static org.junit.Assert.*;

public class SassScssResolvingTest {
  private static final String LIB = "$v: 1;\n@mixin m { a: b; }\n@function f($x) { @return $x; }\n%p { c: d; }\n";
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  private File root;
  private Project project;

  /**
   * Arguments come in name/text pairs, and an odd count throws on the missing text. The root is
   * kept when a check already set it. The project is rebuilt on every call, so a second call in
   * the same check sees all files written so far.
   */
  private void files(String... namesAndTexts) throws Exception {
    if (root == null) root = tmp.getRoot();
    for (int i = 0; i < namesAndTexts.length; i += 2) {
      File file = new File(root, namesAndTexts[i]);
      file.getParentFile().mkdirs();
      Files.writeString(file.toPath(), namesAndTexts[i + 1]);
    }
    project = new Project(Collections.singletonList(new VirtualFile(root)));
  }

  private PsiFile file(String name) {
    return PsiManager.getInstance(project).findFile(new VirtualFile(new File(root, name)));
  }

  /**
   * Matches come in document order, so the checks index them by position.
   */
  private <T extends PsiElement> List<T> all(String fileName, Class<T> aClass) {
    return new ArrayList<>(PsiTreeUtil.findChildrenOfType(file(fileName), aClass));
  }

  /**
   * Only the last reference of the element is resolved, and it must be poly-variant. An element
   * with no references throws on index -1. An empty string means nothing was found, not even an
   * invalid result.
   */
  private static String resolve(PsiElement element) {
    PsiReference[] references = element.getReferences();
    String result = "";
    for (ResolveResult r : ((PsiPolyVariantReference)references[references.length - 1]).multiResolve(false)) {
      result += (r.isValidResult() ? " " : " ~") + r.getElement().getContainingFile().getName() + ":" + r.getElement().getTextOffset();
    }
    return result.trim();
  }

  /**
   * Prints "lookup priority bold" with the tail text appended directly, so a null tail prints as
   * "truenull".
   */
  private static String item(LookupElement element) {
    LookupElementBuilder builder = (LookupElementBuilder)((PrioritizedLookupElement<?>)element).getDelegate();
    return builder.getLookupString() + " " + ((PrioritizedLookupElement<?>)element).getPriority() + " " + builder.isBold() + builder.getTailText();
  }

  @Test
  public void e1FunctionCallsResolve() throws Exception {
    files("_lib.scss", LIB, "main.scss", "@import 'lib';\n@function g() { @return 1; }\n@function g() { @return 2; }\n.a { w: f(1); h: g(); }",
          "other.scss", ".b { w: f(1); }");
    List<CssFunction> calls = all("main.scss", CssFunction.class);
    // f(1) resolves through the import to the declaration at 26, as counted on LIB.
    assertEquals("_lib.scss:26", resolve(calls.get(0)));
    // "@import 'lib';\n" is 15 characters and the first g function is 29, so 44 is the second g:
    // the later duplicate wins.
    assertEquals("main.scss:44", resolve(calls.get(1)));
    // other.scss does not import lib, so f is still found but only as an invalid "~" result.
    assertEquals("~_lib.scss:26", resolve(all("other.scss", CssFunction.class).get(0)));
  }

  @Test
  public void e2ImportPaths() throws Exception {
    files("main.scss", "@import \"dir/part\";\n@import \"other\";\n@import \"dir/new\";", "dir/_part.scss", "", "other.sass", "",
          "notes.txt", "");
    List<CssString> imports = all("main.scss", CssString.class);
    // An import without an extension finds both the "_"-prefixed .scss partial and a plain .sass
    // file; the target is the file itself, at offset 0.
    assertEquals("_part.scss:0", resolve(imports.get(0)));
    assertEquals("other.sass:0", resolve(imports.get(1)));
    // Reference 1 is the last segment "new"; the file it proposes to create is the partial
    // "_new.scss".
    assertEquals("_new.scss", ((FileReference)imports.get(2).getReferences()[1]).getFileNameToCreate());
    Set<String> variants = new TreeSet<>();
    // Completion for the first segment offers the directory and other.sass without its extension.
    // The importing file and the .txt file are not offered, and TreeSet sorting makes the order
    // irrelevant.
    for (Object o : imports.get(1).getReferences()[0].getVariants()) {
      LookupElementBuilder item = (LookupElementBuilder)o;
      variants.add(item.getLookupString() + "=" + item.getTypeText());
    }
    assertEquals("[dir=null, other=other.sass]", variants.toString());
    ((FileReference)imports.get(0).getReferences()[1]).handleElementRename("_renamed.scss");
    assertTrue(file("main.scss").getText().startsWith("@import \"dir/renamed\";"));
  }

  @Test
  public void e3ToE8InspectionsOnTheSamples() throws Exception {
    // Setting root first makes files() skip writing and only build a project on the sample folder,
    // resolved against the working directory.
    root = new File("examples/sass-inspections");
    files();
    assertTrue(InspectFiles.inspect(file("clean.scss")).isEmpty());
    List<String> found = new ArrayList<>();
    InspectFiles.inspect(file("faults.scss")).forEach(problem -> found.add(problem.getDescriptionTemplate()));
    String byName = " is found only by name in a file that is not imported";
    // Problems come in file order, and names found only in files that are not imported get their
    // own message rather than "Cannot find".
    assertEquals(Arrays.asList("Cannot resolve import", "Cannot find variable undefined", "Cannot find mixin nowhere",
                               "Cannot find function nothing", "Cannot find placeholder selector absent", "accent" + byName,
                               "bordered" + byName, "twice" + byName, "notice" + byName), found);
  }

  @Test
  public void e9LangUtilAndLookupItems() throws Exception {
    // A variable name may not start with a digit after "$", and "--x" is no mixin name.
    assertFalse(isValidVariableName("$1x"));
    assertFalse(isValidMixinName("--x"));
    files("a.scss", LIB + ".a {\n  font: {\n    x: {\n      family: y;\n    }\n  }\n}\n@function f() { @return 2; }");
    // Index 1 is the inner "x" property ruleset, so the declaration found is "family".
    PsiElement family = PsiTreeUtil.findChildOfType(all("a.scss", ScssPropertyRuleset.class).get(1), CssDeclaration.class);
    // Names of the enclosing property rulesets are joined with hyphens: font, x, family becomes
    // "font-x-family".
    assertEquals("font-x-family", restoreFullPropertyName("family", family));
    files("b.sass", ".a\n  font:\n    family: x\n  border:\n    top:\n      width: 1px\n");
    List<CssDeclaration> sass = all("b.sass", CssDeclaration.class);
    // The same holds for Sass indentation, down to three levels: border, top, width becomes
    // "border-top-width".
    assertEquals("font-family border-top-width", restoreFullPropertyName("family", sass.get(0)) + " " + restoreFullPropertyName("width", sass.get(1)));

    List<SassScssFunctionDeclaration> fs = all("a.scss", SassScssFunctionDeclaration.class);
    MultiMap<String, LookupElement> items = new MultiMap<>();
    items.putValue("f", createFunctionLookupItem(fs.get(0), true));
    items.putValue("f", createFunctionLookupItem(fs.get(1), true));
    // Of two items named "f", the later declaration is the one kept.
    assertSame(fs.get(1), filterOverridedResults(items, fs.get(0)).get("f").getPsiElement());

    // The first item put under "f", built from LIB's f with the flag true.
    PrioritizedLookupElement<?> valid = (PrioritizedLookupElement<?>)items.get("f").iterator().next();
    // The flag true gives priority 30, bold and no tail, while false gives 0, not bold, with the
    // tail " implicitly imported"; a keyword item gets 70.
    assertEquals("[f 30.0 true, f 0.0 false implicitly imported, v 30.0 true, m 30.0 true, p 30.0 true, if 70.0 truenull]", Arrays.asList(
      item(valid), item(createFunctionLookupItem(fs.get(0), false)), item(createVariableLookupItem(all("a.scss", SassScssVariableDeclaration.class).get(0), true)),
      item(createMixinLookupItem(all("a.scss", SassScssMixinDeclaration.class).get(0), true)),
      item(createPlaceholderSelectorLookup(all("a.scss", SassScssPlaceholderSelector.class).get(0), true)), item(createKeywordLookupItem("if"))).toString());

    Editor editor = new Editor(new Document("a: f;"));
    // The tail offset 4 is just after "f" in "a: f;".
    valid.handleInsert(new InsertionContext(editor, 4));
    assertEquals("a: f();", editor.getDocument().getText());
    // "()" goes in at 4, and the caret lands at 5, between the parentheses.
    assertEquals(5, editor.getCaretModel().getOffset());
  }

  @Test
  public void e10FindUsagesProvider() throws Exception {
    files("a.scss", LIB + ".x { @include m; }");
    FindUsagesProvider provider =
      new LanguageExtension<FindUsagesProvider>("com.intellij.lang.findUsagesProvider").forLanguage(SCSSLanguage.INSTANCE);
    SassScssVariableDeclaration variable = all("a.scss", SassScssVariableDeclaration.class).get(0);
    assertTrue(provider.canFindUsagesFor(variable));
    // An @include is not a target for find-usages.
    assertFalse(provider.canFindUsagesFor(all("a.scss", SCSSIncludeImpl.class).get(0)));
    assertEquals(Arrays.asList("variable", "mixin", "function", "placeholder selector"), Arrays.asList(
      provider.getType(variable), provider.getType(all("a.scss", SassScssMixinDeclaration.class).get(0)),
      provider.getType(all("a.scss", SassScssFunctionDeclaration.class).get(0)),
      provider.getType(all("a.scss", SassScssPlaceholderSelector.class).get(0))));
    assertEquals("v", provider.getDescriptiveName(variable));
    // A file's node text is its file name.
    assertEquals("a.scss", provider.getNodeText(file("a.scss"), true));
  }

  @Test
  public void e11Presentation() throws Exception {
    files("dir/_lib.scss", "\n" + LIB);
    ItemPresentation presentation = all("dir/_lib.scss", SassScssVariableDeclaration.class).get(0).getPresentation();
    assertEquals("v dir/_lib.scss:2", presentation.getPresentableText() + " " + presentation.getLocationString());
    assertSame(AllIcons.Nodes.Variable, presentation.getIcon(false));
  }

  @Test
  public void variablesHiddenOutsideScopeAndBeforeDeclaration() throws Exception {
    files("a.scss", ".a { w: $late; }\n$late: 1;\n@mixin m { $local: 1; w: $local; }\n.b { w: $local; }");
    // In order: $late used, $late declared, $local declared, $local used in the mixin, $local used
    // in .b.
    List<SassScssVariableImpl> uses = all("a.scss", SassScssVariableImpl.class);
    // A use before its declaration gets no result at all, not even an invalid one.
    assertEquals("", resolve(uses.get(0)));
    // Inside the mixin, $local resolves to its declaration at 39, one past the "$" at 38.
    assertEquals("a.scss:39", resolve(uses.get(3)));
    // Outside the mixin, the local variable is not visible.
    assertEquals("", resolve(uses.get(4)));
  }

  @Test
  public void importsCountTransitivelyOthersByNameOnly() throws Exception {
    files("a.scss", "@import 'b';\n.a { w: $x; h: $y; }", "_b.scss", "@import 'c';", "_c.scss", "$x: 1;", "d.sass", "$y: 2\n");
    List<SassScssVariableImpl> uses = all("a.scss", SassScssVariableImpl.class);
    // The import chain a to b to c makes $x visible; 1 is just past the "$".
    assertEquals("_c.scss:1", resolve(uses.get(0)));
    // d.sass is never imported, so $y is found by name only.
    assertEquals("~d.sass:1", resolve(uses.get(1)));
    ResolveResult[] byName = ((PsiPolyVariantReference)uses.get(1).getReferences()[0]).multiResolve(false);
    // When the only result is a by-name match, filtering gives null.
    assertNull(filterOverridedResults(Arrays.asList(byName), uses.get(1)));
  }

  @Test
  public void unresolvedImportSegmentsAndUrls() throws Exception {
    files("main.scss", "@import 'dir/missing';\n@import 'nodir/x';\n@import 'http://host/a.css';\n@import 'dir/ok';",
          "dir/_ok.scss", "", "s.sass", ".x\n  color: $nope\n");
    List<String> found = new ArrayList<>();
    // Each problem is printed as the text it highlights inside its element.
    for (ProblemDescriptor problem : InspectFiles.inspect(file("main.scss"))) {
      TextRange range = problem.getTextRangeInElement();
      found.add(problem.getPsiElement().getText().substring(range.getStartOffset(), range.getEndOffset()));
    }
    // A missing file flags only its last segment, a missing directory flags every segment, and the
    // URL import and the existing partial give no problem.
    assertEquals(Arrays.asList("missing", "nodir", "x"), found);
    assertEquals("Cannot find variable nope", InspectFiles.inspect(file("s.sass")).get(0).getDescriptionTemplate());
  }
}
