package org.jetbrains.plugins.sass.watcher;

import com.intellij.openapi.extensions.Extensions;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.plugins.watcher.config.BackgroundTaskConsumer;
import com.intellij.plugins.watcher.config.FileDependencyFinder;
import com.intellij.plugins.watcher.model.TaskOptions;
import com.intellij.psi.PsiManager;
import com.intellij.psi.css.include.CssFileIncludeProvider;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.util.indexing.FileContent;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.plugins.sass.SASSFileType;
import org.jetbrains.plugins.scss.watcher.SassScssTaskConsumerBase;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

public class SassWatcherTest {
  @Rule public TemporaryFolder myDir = new TemporaryFolder();
  private final Project myProject = new Project(Collections.emptyList());

  static Object[] extensions(String name) {
    return Extensions.getExtensions("com.intellij." + name);
  }

  private VirtualFile file(String path, String text) throws IOException {
    File file = new File(myDir.getRoot(), path);
    file.getParentFile().mkdirs();
    Files.writeString(file.toPath(), text);
    return new VirtualFile(file);
  }

  @Test
  public void includeInfosAreRewrittenToPartials() {
    CssFileIncludeProvider provider = (CssFileIncludeProvider)extensions("include.provider")[0];
    assertEquals("SASS/SCSS", provider.getId());
    assertTrue(provider.acceptFile(new VirtualFile("a.sass", "")) && provider.acceptFile(new VirtualFile("a.scss", "")));
    assertFalse(provider.acceptFile(new VirtualFile("a.css", "")));
    VirtualFile scss = new VirtualFile("a.scss", "@import \"lib/base\";\n@import 'x.scss';\n.a { b: c; }\n");
    assertEquals("[lib/_base, _x.scss]", Arrays.toString(provider.getIncludeInfos(new FileContent(scss, myProject))));
    VirtualFile sass = new VirtualFile("a.sass", "@import lib/base.sass\n");
    assertEquals("[lib/_base.sass]", Arrays.toString(provider.getIncludeInfos(new FileContent(sass, myProject))));
  }

  @Test
  public void dependencyFindersFindIncludingFiles() throws IOException {
    VirtualFile base = file("lib/_base.scss", "$c: red;\n");
    VirtualFile main = file("main.scss", "@import \"lib/base\";\n");
    VirtualFile other = file("other.sass", "@import lib/base.scss\n");
    file("plain.scss", "@import \"base\";\n@import \"lib/_base\";\n");
    VirtualFile sibling = file("lib/base.scss", "@import \"base\";\n");
    Project project = new Project(List.of(new VirtualFile(myDir.getRoot())));
    Object[] finders = extensions("fileDependencyFinder");
    assertEquals(2, finders.length);
    for (Object o : finders) {
      FileDependencyFinder finder = (FileDependencyFinder)o;
      String extension = finder instanceof SassFileDependencyFinder ? "sass" : "scss";
      assertTrue(finder.accept(extension));
      assertFalse(finder.accept(extension.toUpperCase()) || finder.accept(null) || finder.accept("css"));
      assertEquals(List.of(sibling, main, other), List.copyOf(finder.findDependentFiles(project, base, GlobalSearchScope.allScope(project))));
      assertEquals(List.of(), List.copyOf(finder.findDependentFiles(project, base, GlobalSearchScope.fileScope(project, base))));
    }
  }

  @Test
  public void taskConsumersGiveTemplateForTheirFileType() throws IOException {
    VirtualFile sass = file("a.sass", ".a\n  b: c\n");
    VirtualFile scss = file("a.scss", ".a { b: c; }\n");
    PsiManager manager = PsiManager.getInstance(myProject);
    Object[] consumers = extensions("backgroundTaskConsumer");
    assertEquals(2, consumers.length);
    for (Object o : consumers) {
      BackgroundTaskConsumer consumer = (BackgroundTaskConsumer)o;
      boolean isSass = consumer instanceof SassTaskConsumer;
      assertEquals(isSass, consumer.isAvailable(manager.findFile(sass)));
      assertEquals(!isSass, consumer.isAvailable(manager.findFile(scss)));
      TaskOptions options = consumer.getOptionsTemplate();
      assertEquals(isSass ? "SASS" : "SCSS", options.getName());
      assertEquals(isSass ? "sass" : "scss", options.getFileExtension());
      assertEquals("Compiles ." + options.getFileExtension() + " files into .css files", options.getDescription());
      assertEquals("Project Files", options.getScopeName());
      assertEquals("--no-cache --update $FileName$:$FileNameWithoutExtension$.css", options.getArguments());
      assertEquals("$FileNameWithoutExtension$.css", options.getOutput());
      assertEquals("$FileDir$", options.getWorkingDir());
    }
  }

  @Test
  public void programIsFoundOnPath() {
    TaskOptions options = new TaskOptions();
    new SassScssTaskConsumerBase(SASSFileType.SASS, "sh", "").additionalConfiguration(myProject, options);
    assertTrue(options.getProgram(), new File(options.getProgram()).canExecute() && options.getProgram().endsWith(File.separator + "sh"));
    new SassScssTaskConsumerBase(SASSFileType.SASS, "no-such-sass-program", "").additionalConfiguration(myProject, options);
    assertNull(options.getProgram());
  }
}
