/*
 * Supplies the HAML page of the color settings dialog: a display name, an icon, the configurable
 * attribute keys, a highlighter and a sample document. The sample is colored by
 * HAMLSyntaxHighlighter. Text wrapped in attr tags in the sample also receives TAG_ATTR_KEY. That
 * range, the name plus "=", matches what the annotator marks in real files.
 */
package org.jetbrains.plugins.haml.highlighter;

import com.intellij.openapi.editor.colors.TextAttributesKey;
import com.intellij.openapi.fileTypes.SyntaxHighlighter;
import com.intellij.openapi.options.colors.AttributesDescriptor;
import com.intellij.openapi.options.colors.ColorDescriptor;
import com.intellij.openapi.options.colors.ColorSettingsPage;

import icons.HamlIcons;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.plugins.haml.HamlBundle;

public class HAMLColorsPage implements ColorSettingsPage {

  /**
   * The sample covers a doctype, attributes in braces and in parentheses, nested tags, a line
   * continued with "|", a comment, Ruby code, a filter and the > and < markers. The attr tags only
   * mark ranges for extra coloring and are not shown as text.
   */
  private static final String DEMO_TEXT = "!!! XML\n" +
                                          "%html{ :xmlns => \"http://www.w3.org/1999/xhtml\", :lang => \"en\", " +
                                          "'xml:lang' => \"en\" }\n" +
                                          "  %head\n" +
                                          "    %title BoBlog\n" +
                                          "  %body\n" +
                                          "    #header\n" +
                                          "      %h1 Best |\n" +
                                          "     Blog ever |\n" +
                                          "\n" +
                                          "    /Some comment here\n" +
                                          "    #content\n" +
                                          "      - @entries.each do |entry|\n" +
                                          "        .entry\n" +
                                          "          %h3.title= entry.title\n" +
                                          "          %p.body= entry.body\n" +
                                          "    :textile\n" +
                                          "      h1. Hello World\n" +
                                          "    %br/\n" +
                                          "    %blockquote>\n" +
                                          "      %div\n" +
                                          "        Foo!\n" +
                                          "    %img(<attr>src=</attr>\"foo.png\" <attr>width=</attr>'200' "
                                          + "<attr>height=</attr>'100')><\n" +
                                          "    %p Copyright *Bob*";
  /**
   * Each entry pairs one highlighter key with its label from HamlBundle. A key missing here cannot
   * be changed in the dialog.
   */
  private static final AttributesDescriptor[] ATTRS = {
    new AttributesDescriptor(HamlBundle.message("color.settings.haml.tag"), HAMLHighlighter.TAG),
    new AttributesDescriptor(HamlBundle.message("color.settings.haml.tag.name"), HAMLHighlighter.TAG_NAME),
    new AttributesDescriptor(HamlBundle.message("color.settings.haml.tag.attr.key"), HAMLHighlighter.TAG_ATTR_KEY),
    new AttributesDescriptor(HamlBundle.message("color.settings.haml.class"), HAMLHighlighter.CLASS),
    new AttributesDescriptor(HamlBundle.message("color.settings.haml.id"), HAMLHighlighter.ID),
    new AttributesDescriptor(HamlBundle.message("color.settings.haml.comment"), HAMLHighlighter.COMMENT),

    new AttributesDescriptor(HamlBundle.message("color.settings.haml.xhtml"), HAMLHighlighter.XHTML),

    new AttributesDescriptor(HamlBundle.message("color.settings.haml.injected.code"), HAMLHighlighter.INJECTED_CODE),
    new AttributesDescriptor(HamlBundle.message("color.settings.haml.evaluator"), HAMLHighlighter.RUBY_START),
    new AttributesDescriptor(HamlBundle.message("color.settings.haml.text"), HAMLHighlighter.TEXT),
    new AttributesDescriptor(HamlBundle.message("color.settings.haml.line.continuation"), HAMLHighlighter.LINE_CONTINUATION),
    new AttributesDescriptor(HamlBundle.message("color.settings.haml.parenthesis"), HAMLHighlighter.PARENTHS),
    new AttributesDescriptor(HamlBundle.message("color.settings.haml.spaces.eater"), HAMLHighlighter.SPACES_EATER),

    new AttributesDescriptor(HamlBundle.message("color.settings.haml.filter"), HAMLHighlighter.FILTER),
    new AttributesDescriptor(HamlBundle.message("color.settings.haml.filter.content"), HAMLHighlighter.FILTER_CONTENT),

    new AttributesDescriptor(HamlBundle.message("color.settings.haml.string"), HAMLHighlighter.STRING),
    new AttributesDescriptor(HamlBundle.message("color.settings.haml.string.interpolated"), HAMLHighlighter.STRING_INTERPOLATED),
  };

  /**
   * Maps the tag name "attr" used in DEMO_TEXT to the key applied to its content. The name must
   * match the tags written in the sample.
   */
  private static final Map<String, TextAttributesKey> ADDITIONAL_HIGHLIGHT_DESCRIPTORS = new HashMap<String, TextAttributesKey>();

  static {
    ADDITIONAL_HIGHLIGHT_DESCRIPTORS.put("attr", HAMLHighlighter.TAG_ATTR_KEY);
  }

  @Nullable
  public Map<String, TextAttributesKey> getAdditionalHighlightingTagToDescriptorMap() {
    return ADDITIONAL_HIGHLIGHT_DESCRIPTORS;
  }

  @NotNull
  public String getDisplayName() {
    return HamlBundle.message("color.settings.haml.name");
  }

  @NotNull
  public Icon getIcon() {
    return HamlIcons.Haml;
  }

  @NotNull
  public AttributesDescriptor[] getAttributeDescriptors() {
    return ATTRS;
  }

  /**
   * No plain color entries are offered; one empty array is shared by every call.
   */
  private static final ColorDescriptor[] COLORS = new ColorDescriptor[0];

  @NotNull
  public ColorDescriptor[] getColorDescriptors() {
    return COLORS;
  }

  @NotNull
  public SyntaxHighlighter getHighlighter() {
    // A new highlighter is created on each call and is used to color the sample text.
    return new HAMLSyntaxHighlighter();
  }

  @NotNull
  public String getDemoText() {
    return DEMO_TEXT;
  }
}
