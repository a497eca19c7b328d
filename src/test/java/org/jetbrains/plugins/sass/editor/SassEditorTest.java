package org.jetbrains.plugins.sass.editor;

import com.intellij.formatting.Block;
import com.intellij.lang.LanguageExtension;
import com.intellij.lang.folding.FoldingBuilder;
import com.intellij.lang.folding.FoldingDescriptor;
import com.intellij.openapi.editor.Document;
import com.intellij.openapi.fileTypes.FileTypeManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.TextRange;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiFileFactory;
import com.intellij.psi.css.CssRuleset;
import com.intellij.psi.css.codeStyle.CssCodeStyleSettings;
import com.intellij.psi.css.impl.util.editor.CssFormattingModelBuilder;
import com.intellij.psi.util.PsiTreeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.plugins.sass.folding.SASSFoldingBuilder;
import org.junit.Test;

import static org.junit.Assert.*;

public class SassEditorTest {
  static PsiFile parse(String name, String text) {
    return PsiFileFactory.getInstance(new Project(Collections.emptyList()))
      .createFileFromText(name, FileTypeManager.getInstance().getFileTypeByFileName(name), text);
  }

  static List<String> folds(String name, String text) {
    PsiFile file = parse(name, text);
    List<String> result = new ArrayList<>();
    for (FoldingBuilder builder : new LanguageExtension<FoldingBuilder>("com.intellij.lang.foldingBuilder").allForLanguage(file.getLanguage())) {
      for (FoldingDescriptor descriptor : builder.buildFoldRegions(file.getNode(), new Document(text))) {
        TextRange range = descriptor.getRange();
        result.add(builder.getClass().getSimpleName() + " " + builder.getPlaceholderText(descriptor.getElement()) + " " +
                   text.substring(range.getStartOffset(), range.getEndOffset()));
      }
    }
    return result;
  }

  @Test
  public void foldsBlocksAndFunctionBodies() {
    assertEquals("[SassScssFoldingBuilder {...} {\n  b: c;\n}, SassScssFoldingBuilder {...} {\n  @return $x;\n}]",
                 folds("a.scss", ".a {\n  b: c;\n}\n@function f($x) {\n  @return $x;\n}\n").toString());
    List<String> sass = folds("a.sass", ".a\n  b: c\n@function f($x)\n  @return $x\n");
    assertEquals("SassScssFoldingBuilder ... \n  b: c\n", sass.get(0));
    assertTrue(sass.get(1).endsWith(" \n  @return $x\n"));
  }

  @Test
  public void oneCharacterFunctionBodyIsNotFolded() {
    assertEquals("[]", folds("a.scss", "@function f() {").toString());
    assertEquals("[SassScssFoldingBuilder {...} {}]", folds("a.scss", "@function f() {}").toString());
  }

  @Test
  public void sassRulesetFoldWidensToNewlineOnly() {
    PsiFile file = parse("a.sass", ".a\n  b: c\n");
    CssRuleset ruleset = PsiTreeUtil.findChildOfType(file, CssRuleset.class);
    SassScssFoldingBuilder builder = new SassScssFoldingBuilder();
    PsiElement selectors = ruleset.getFirstChild();
    PsiElement newLine = selectors.getNextSibling();
    PsiElement block = newLine.getNextSibling();
    assertEquals(new TextRange(2, 10), builder.createDescriptor(block, block.getTextRange()).getRange());
    assertEquals(newLine.getTextRange(), builder.createDescriptor(newLine, newLine.getTextRange()).getRange());
    assertEquals(selectors.getTextRange(), builder.createDescriptor(selectors, selectors.getTextRange()).getRange());
    PsiElement scssBlock = PsiTreeUtil.findChildOfType(parse("a.scss", ".a\n{ b: c }"), CssRuleset.class).getLastChild();
    assertEquals(scssBlock.getTextRange(), builder.createDescriptor(scssBlock, scssBlock.getTextRange()).getRange());
  }

  @Test
  public void foldsSassIndentBlocks() {
    assertEquals("[SASSFoldingBuilder ... \n  g: h]", folds("a.sass", "=m\n  g: h\n").toString());
    assertTrue(new SASSFoldingBuilder() instanceof com.intellij.openapi.project.DumbAware);
  }

  static void blocks(Block block, String text, List<String> result) {
    TextRange range = block.getTextRange();
    result.add(block.getIndent() + " " + block.getClass().getSimpleName() + " " + text.substring(range.getStartOffset(), range.getEndOffset()).trim());
    for (Block child : block.getSubBlocks()) blocks(child, text, result);
  }

  @Test
  public void sassFormattingIndents() {
    String text = "// top\n.a\n  // inner\n  $v: 1\n  b: c\n  +m(1)\n  font:\n    family: x\n  .d\n    e: f\n" +
                  "=m($w: 1px)\n  // c\n  g: h\n@function f($x)\n  @return $x\n";
    PsiFile file = parse("a.sass", text);
    CssFormattingModelBuilder builder = new LanguageExtension<CssFormattingModelBuilder>("com.intellij.lang.formatter").forLanguage(file.getLanguage());
    List<String> result = new ArrayList<>();
    blocks(builder.createModel(file, new CssCodeStyleSettings()), text, result);
    String[] expected = {"NONE SassRootBlock " + text.trim(), "NONE CssSimpleBlock // top", "NORMAL CssSimpleBlock // inner",
      "NORMAL CssSimpleBlock $v: 1", "NORMAL SassPropertyBlock b: c", "NORMAL SassPropertyBlock +m(1)", "NORMAL CssSimpleBlock font",
      "NONE SassPropertyBlock family: x", "NORMAL SassRulesetBlock .d\n    e: f", "NORMAL SassPropertyBlock e: f",
      "NONE SassRulesetBlock =m($w: 1px)\n  // c\n  g: h", "NORMAL CssSimpleBlock // c", "NONE CssSimpleBlock $w: 1px", "NONE SassPropertyBlock g: h",
      "NONE SassRulesetBlock @function f($x)\n  @return $x", "NONE CssSimpleBlock $x"};
    for (String block : expected) assertTrue(block, result.contains(block));
    for (String block : result) assertFalse(block, block.matches("\\w+ \\w+ ?"));
  }
}
