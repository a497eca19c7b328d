package org.jetbrains.plugins.haml;

import com.intellij.lang.annotation.Annotation;

import java.util.ArrayList;
import java.util.List;

import examples.InspectFiles;
import org.jetbrains.plugins.haml.highlighter.HAMLHighlighter;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HAMLAnnotatorTest {
  private static final String SPACES = "Inconsistent indentation: %d spaces were used for indentation, but the rest of the document was indented using %d spaces";
  private static final String MIXED = "Indentation cannot use both tabs and spaces";

  private static List<String> annotate(String text) {
    List<String> result = new ArrayList<>();
    for (Annotation annotation : InspectFiles.annotate(HamlJobsTest.parse(text))) {
      String message = annotation.getMessage() != null ? annotation.getMessage() : annotation.getTextAttributes().toString();
      result.add(text.substring(annotation.getStartOffset(), annotation.getEndOffset()) + ": " + message);
    }
    return result;
  }

  @Test
  public void indentErrorsAndAttributeKeys() {
    String key = ": " + HAMLHighlighter.TAG_ATTR_KEY;
    assertEquals(List.of("  : Indenting at the beginning of the document is illegal", "src=" + key, "alt" + key, "hidden" + key),
                 annotate("  %p\n%img(src='a' alt = 'b' hidden)"));
  }

  @Test
  public void mixedTabsAndSpaces() {
    assertEquals(List.of(" \t: " + MIXED), annotate("%a\n \t%b"));
    assertEquals(List.of("  : " + MIXED), annotate("%a\n\t%b\n  %c"));
    assertEquals(List.of("\t: " + MIXED), annotate("%a\n  %b\n\t%c"));
  }

  @Test
  public void wrongIndentationSteps() {
    assertEquals(List.of("\t\t\t: Inconsistent indentation: 2 tabs were used for indentation, but the rest of the document was indented using 1 tabs"),
                 annotate("%a\n\t%b\n\t\t\t%c\n\t%d"));
    assertEquals(List.of("      : " + String.format(SPACES, 4, 2)), annotate("%a\n  %b\n      %c\n  %d\n    %e"));
    assertEquals(List.of("   : " + String.format(SPACES, 1, 2), "     : " + String.format(SPACES, 3, 2)),
                 annotate("%a\n  %b\n   %c\n     %d\n  %e"));
  }

  @Test
  public void indentBeforeLineEndOrCommentIsIgnored() {
    assertEquals(List.of(), annotate("%a\n   \n     -# note\n   / note\n  %b\n    %c"));
  }
}
