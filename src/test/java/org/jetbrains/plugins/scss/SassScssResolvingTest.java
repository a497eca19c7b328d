package org.jetbrains.plugins.scss;

import com.intellij.codeInsight.completion.InsertionContext;
import com.intellij.codeInsight.completion.PrioritizedLookupElement;
import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.codeInspection.ProblemDescriptor;
import com.intellij.icons.AllIcons;
import com.intellij.lang.LanguageExtension;
import com.intellij.lang.findUsages.FindUsagesProvider;
import com.intellij.navigation.ItemPresentation;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.editor.Editor;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiReference;
import com.intellij.psi.ResolveResult;
import com.intellij.psi.css.CssFunction;
import com.intellij.psi.css.CssString;
import com.intellij.psi.impl.source.resolve.reference.impl.providers.FileReference;
import com.intellij.util.containers.MultiMap;

import examples.InspectFiles;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.plugins.scss.psi.SCSSIncludeImpl;
import org.jetbrains.plugins.scss.psi.SassScssFunctionDeclaration;
import org.jetbrains.plugins.scss.psi.SassScssMixinDeclaration;
import org.jetbrains.plugins.scss.psi.SassScssPlaceholderSelector;
import org.jetbrains.plugins.scss.psi.SassScssVariableDeclaration;
import org.jetbrains.plugins.scss.psi.SassScssVariableImpl;
import org.jetbrains.plugins.scss.psi.ScssPropertyRuleset;
import org.jetbrains.plugins.scss.references.SassScssFunctionReference;
import org.junit.Test;

import static org.junit.Assert.*;

public class SassScssResolvingTest extends SassScssFixture {
  private static final String LIB = "$v: 1;\n@mixin m { a: b; }\n@function f($x) { @return $x; }\n%p { c: d; }\n";

  @Test
  public void e1FunctionCallsResolveValidWhenImportedByNameOtherwiseAndNarrowToTheLast() throws Exception {
    files("_lib.scss", LIB, "main.scss", "@import 'lib';\n@function g() { @return 1; }\n@function g() { @return 2; }\n.a { w: f(1); h: g(); }",
          "other.scss", ".b { w: f(1); }");
    CssFunction call = find("main.scss", CssFunction.class, "f(1)");
    assertTrue(call.getReferences()[0] instanceof SassScssFunctionReference);
    ResolveResult[] results = resolve(call);
    assertEquals(1, results.length);
    assertTrue(results[0].isValidResult());
    assertEquals("_lib.scss", results[0].getElement().getContainingFile().getName());
    results = resolve(find("main.scss", CssFunction.class, "g()"));
    assertEquals(1, results.length);
    assertTrue(results[0].getElement().getText().contains("2"));
    results = resolve(find("other.scss", CssFunction.class, "f(1)"));
    assertEquals(1, results.length);
    assertFalse(results[0].isValidResult());
  }

  @Test
  public void e2ImportPathsResolvePartialsAndExtensionsCreateRenameAndComplete() throws Exception {
    files("main.scss", "@import \"dir/part\";\n@import \"other\";\n@import \"dir/new\";", "dir/_part.scss", "", "other.sass", "",
          "notes.txt", "");
    PsiReference[] references = find("main.scss", CssString.class, "\"dir/part\"").getReferences();
    assertEquals(2, references.length);
    assertEquals("_part.scss", ((FileReference)references[1]).resolve().getContainingFile().getName());
    FileReference other = (FileReference)find("main.scss", CssString.class, "\"other\"").getReferences()[0];
    assertEquals("other.sass", other.resolve().getContainingFile().getName());
    assertEquals("_new.scss", ((FileReference)find("main.scss", CssString.class, "\"dir/new\"").getReferences()[1]).getFileNameToCreate());

    List<String> variants = new ArrayList<>();
    for (Object variant : other.getVariants()) {
      LookupElementBuilder item = (LookupElementBuilder)variant;
      variants.add(item.getLookupString() + (item.getTypeText() != null ? "=" + item.getTypeText() : ""));
    }
    Collections.sort(variants);
    assertEquals(Arrays.asList("dir", "other=other.sass"), variants);

    ((FileReference)references[1]).handleElementRename("_renamed.scss");
    assertTrue(file("main.scss").getText().startsWith("@import \"dir/renamed\";"));
  }

  @Test
  public void e3ToE8InspectionsReportEachFaultOfTheSamplesAndNothingOnTheCleanFile() {
    Project project = new Project(Collections.singletonList(new VirtualFile(new File("examples/sass-inspections"))));
    List<String> found = new ArrayList<>();
    for (String name : new String[]{"clean.scss", "faults.scss"}) {
      InspectFiles.inspect(PsiManager.getInstance(project).findFile(new VirtualFile(new File("examples/sass-inspections/" + name))))
        .forEach(problem -> found.add(name + ": " + problem.getDescriptionTemplate()));
    }
    String byName = " is found only by name in a file that is not imported";
    assertEquals(Arrays.asList("faults.scss: Cannot resolve import", "faults.scss: Cannot find variable undefined",
                               "faults.scss: Cannot find mixin nowhere", "faults.scss: Cannot find function nothing",
                               "faults.scss: Cannot find placeholder selector absent", "faults.scss: accent" + byName,
                               "faults.scss: bordered" + byName, "faults.scss: twice" + byName, "faults.scss: notice" + byName), found);
  }

  @Test
  public void e9LangUtilNamesPropertiesOverridesAndLookupItems() throws Exception {
    assertTrue(SASSSCSSLangUtil.isValidVariableName("$-x1"));
    assertFalse(SASSSCSSLangUtil.isValidVariableName("$1x"));
    assertFalse(SASSSCSSLangUtil.isValidMixinName("--x"));
    files("a.scss", ".a {\n  font: {\n    x: {\n      family: y;\n    }\n  }\n}\n@function f() { @return 1; }\n@function f() { @return 2; }", "b.scss", LIB);
    PsiElement inner = find("a.scss", ScssPropertyRuleset.class, "x: {\n      family: y;\n    }").getFirstChild();
    assertEquals("font-x-family", SASSSCSSLangUtil.restoreFullPropertyName("family", inner));

    List<SassScssFunctionDeclaration> fs = all("a.scss", SassScssFunctionDeclaration.class);
    MultiMap<String, LookupElement> items = new MultiMap<>();
    items.putValue("f", SASSSCSSLangUtil.createFunctionLookupItem(fs.get(0), true));
    items.putValue("f", SASSSCSSLangUtil.createFunctionLookupItem(fs.get(1), true));
    SassScssFunctionDeclaration foreign = all("b.scss", SassScssFunctionDeclaration.class).get(0);
    items.putValue("g", SASSSCSSLangUtil.createFunctionLookupItem(foreign, false));
    assertSame(fs.get(1), SASSSCSSLangUtil.filterOverridedResults(items, fs.get(0)).get("f").getPsiElement());
    assertSame(foreign, SASSSCSSLangUtil.filterOverridedResults(items, fs.get(0)).get("g").getPsiElement());

    PrioritizedLookupElement<?> valid = (PrioritizedLookupElement<?>)items.get("f").iterator().next();
    PrioritizedLookupElement<?> byName = (PrioritizedLookupElement<?>)items.get("g").iterator().next();
    assertEquals(30, valid.getPriority(), 0);
    assertEquals(0, byName.getPriority(), 0);
    assertTrue(((LookupElementBuilder)valid.getDelegate()).isBold());
    assertEquals(" implicitly imported", ((LookupElementBuilder)byName.getDelegate()).getTailText());
    assertEquals("v", SASSSCSSLangUtil.createVariableLookupItem(all("b.scss", SassScssVariableDeclaration.class).get(0), true).getLookupString());
    assertEquals("m", SASSSCSSLangUtil.createMixinLookupItem(all("b.scss", SassScssMixinDeclaration.class).get(0), true).getLookupString());
    assertEquals("p", SASSSCSSLangUtil.createPlaceholderSelectorLookup(all("b.scss", SassScssPlaceholderSelector.class).get(0), true).getLookupString());
    assertEquals(70, ((PrioritizedLookupElement<?>)SASSSCSSLangUtil.createKeywordLookupItem("if")).getPriority(), 0);

    Editor editor = new Editor(new Document("a: f;"));
    valid.handleInsert(new InsertionContext(editor, 4));
    assertEquals("a: f();", editor.getDocument().getText());
    assertEquals(5, editor.getCaretModel().getOffset());
  }

  @Test
  public void e10FindUsagesProviderFromPluginXml() throws Exception {
    files("a.scss", LIB + ".x { @include m; }");
    FindUsagesProvider provider =
      new LanguageExtension<FindUsagesProvider>("com.intellij.lang.findUsagesProvider").forLanguage(SCSSLanguage.INSTANCE);
    SassScssVariableDeclaration variable = all("a.scss", SassScssVariableDeclaration.class).get(0);
    assertTrue(provider.canFindUsagesFor(variable));
    assertFalse(provider.canFindUsagesFor(find("a.scss", SCSSIncludeImpl.class, "@include m")));
    assertEquals("variable", provider.getType(variable));
    assertEquals("mixin", provider.getType(all("a.scss", SassScssMixinDeclaration.class).get(0)));
    assertEquals("function", provider.getType(all("a.scss", SassScssFunctionDeclaration.class).get(0)));
    assertEquals("placeholder selector", provider.getType(all("a.scss", SassScssPlaceholderSelector.class).get(0)));
    assertEquals("v", provider.getDescriptiveName(variable));
    assertEquals("a.scss", provider.getNodeText(file("a.scss"), true));
  }

  @Test
  public void e11PresentationShowsNamePathLineAndIcon() throws Exception {
    files("dir/_lib.scss", "\n" + LIB);
    ItemPresentation presentation = all("dir/_lib.scss", SassScssVariableDeclaration.class).get(0).getPresentation();
    assertEquals("v", presentation.getPresentableText());
    assertEquals("dir/_lib.scss:2", presentation.getLocationString());
    assertSame(AllIcons.Nodes.Variable, presentation.getIcon(false));
  }

  @Test
  public void variablesAreHiddenOutsideTheirScopeAndBeforeTheirDeclaration() throws Exception {
    files("a.scss", ".a { w: $late; }\n$late: 1;\n@mixin m { $local: 1; w: $local; }\n.b { w: $local; }");
    List<SassScssVariableImpl> uses = all("a.scss", SassScssVariableImpl.class);
    assertEquals(0, resolve(uses.get(0)).length);
    assertTrue(resolve(uses.get(3)).length == 1 && resolve(uses.get(3))[0].isValidResult());
    assertEquals(0, resolve(uses.get(4)).length);
  }

  @Test
  public void importsCountTransitivelyOthersResolveByNameOnly() throws Exception {
    files("a.scss", "@import 'b';\n.a { w: $x; h: $y; }", "_b.scss", "@import 'c';", "_c.scss", "$x: 1;", "d.sass", "$y: 2\n");
    List<SassScssVariableImpl> uses = all("a.scss", SassScssVariableImpl.class);
    assertTrue(resolve(uses.get(0))[0].isValidResult());
    ResolveResult[] byName = resolve(uses.get(1));
    assertEquals("d.sass", byName[0].getElement().getContainingFile().getName());
    assertFalse(byName[0].isValidResult());
    assertNull(SASSSCSSLangUtil.filterOverridedResults(Arrays.asList(byName), uses.get(1)));
  }

  @Test
  public void unresolvedImportReportsOnlyFailingSegmentsAndSkipsUrls() throws Exception {
    files("main.scss", "@import 'dir/missing';\n@import 'nodir/x';\n@import 'http://host/a.css';\n@import 'dir/ok';",
          "dir/_ok.scss", "", "s.sass", ".x\n  color: $nope\n");
    List<String> found = new ArrayList<>();
    for (ProblemDescriptor problem : InspectFiles.inspect(file("main.scss"))) {
      TextRange range = problem.getTextRangeInElement();
      found.add(problem.getPsiElement().getText().substring(range.getStartOffset(), range.getEndOffset()));
    }
    assertEquals(Arrays.asList("missing", "nodir", "x"), found);
    assertEquals("Cannot find variable nope", InspectFiles.inspect(file("s.sass")).get(0).getDescriptionTemplate());
  }
}
