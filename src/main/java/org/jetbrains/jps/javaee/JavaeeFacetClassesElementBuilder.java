/*
 * Turns a Java EE facet-classes packaging element into artifact copy instructions. It resolves the
 * facet's module extension and takes that module's output directory. From that directory it copies
 * every directory, but only those files that the build recorded as outputs of sources under the
 * facet's own web or EJB source roots. The filter builds its set of accepted output paths once, on
 * first use, from the source-to-output mappings of the module's production targets, and reuses it
 * afterwards. getDependencies reports the referenced module's production build target as the
 * element's dependency.
 */
package org.jetbrains.jps.javaee;

import com.intellij.openapi.util.io.FileUtil;

import gnu.trove.THashSet;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.jps.builders.BuildTarget;
import org.jetbrains.jps.builders.BuildTargetRegistry;
import org.jetbrains.jps.builders.ModuleBasedTarget;
import org.jetbrains.jps.builders.TargetOutputIndex;
import org.jetbrains.jps.builders.java.JavaModuleBuildTargetType;
import org.jetbrains.jps.builders.storage.SourceToOutputMapping;
import org.jetbrains.jps.cmdline.ProjectDescriptor;
import org.jetbrains.jps.incremental.ModuleBuildTarget;
import org.jetbrains.jps.incremental.artifacts.builders.LayoutElementBuilderService;
import org.jetbrains.jps.incremental.artifacts.instructions.ArtifactCompilerInstructionCreator;
import org.jetbrains.jps.incremental.artifacts.instructions.ArtifactInstructionsBuilderContext;
import org.jetbrains.jps.incremental.artifacts.instructions.SourceFileFilter;
import org.jetbrains.jps.javaee.model.JpsJavaeeFacetClassesPackagingElement;
import org.jetbrains.jps.javaee.model.JpsJavaeeModuleExtension;
import org.jetbrains.jps.javaee.model.ejb.JpsEjbModuleExtension;
import org.jetbrains.jps.javaee.model.web.JpsWebModuleExtension;
import org.jetbrains.jps.model.java.JpsJavaExtensionService;
import org.jetbrains.jps.model.module.JpsModule;
import org.jetbrains.jps.util.JpsPathUtil;

public class JavaeeFacetClassesElementBuilder extends LayoutElementBuilderService<JpsJavaeeFacetClassesPackagingElement> {
  public JavaeeFacetClassesElementBuilder() {
    super(JpsJavaeeFacetClassesPackagingElement.class);
  }

  @Override
  public void generateInstructions(JpsJavaeeFacetClassesPackagingElement element,
                                   ArtifactCompilerInstructionCreator instructionCreator,
                                   ArtifactInstructionsBuilderContext context) {
    JpsJavaeeModuleExtension javaeeExtension = element.getJavaeeExtensionReference().resolve();
    // An unresolved extension yields no instructions at all, as does a missing output directory
    // below.
    if (javaeeExtension == null) return;

    JpsModule module = javaeeExtension.getModule();
    // The false argument selects the module's non-test output directory.
    File outputDirectory = JpsJavaExtensionService.getInstance().getOutputDirectory(module, false);
    if (outputDirectory == null) return;

    List<String> sourceRoots;
    // Only web and EJB extensions supply their own source-root lists. Any other kind gets an empty
    // root set, so the filter later accepts directories only and no files.
    if (javaeeExtension instanceof JpsWebModuleExtension) {
      sourceRoots = ((JpsWebModuleExtension)javaeeExtension).getSourceRootsList().getUrls();
    }
    else if (javaeeExtension instanceof JpsEjbModuleExtension) {
      sourceRoots = ((JpsEjbModuleExtension)javaeeExtension).getSourceRootsList().getUrls();
    }
    else {
      sourceRoots = Collections.emptyList();
    }
    // FileUtil's file hashing strategy makes set equality follow the platform's path comparison
    // rather than File.equals, so duplicate roots collapse into one entry.
    final Set<File> roots = new THashSet<File>(FileUtil.FILE_HASHING_STRATEGY);
    for (String source : sourceRoots) {
      File root = JpsPathUtil.urlToFile(source);
      roots.add(root);
    }
    // The whole output directory is handed over, and the filter decides path by path what is
    // actually copied.
    instructionCreator.addDirectoryCopyInstructions(outputDirectory, new SourceRootFileFilter(module, roots));
  }

  @Override
  public Collection<? extends BuildTarget<?>> getDependencies(@NotNull JpsJavaeeFacetClassesPackagingElement element,
                                                              TargetOutputIndex outputIndex) {
    final JpsModule module = element.getModuleReference().resolve();
    if (module != null) {
      // Resolved through the element's own module reference, independently of the extension
      // resolved in generateInstructions.
      return Collections.singletonList(new ModuleBuildTarget(module, JavaModuleBuildTargetType.PRODUCTION));
    }
    return Collections.emptyList();
  }

  /**
   * accept lets every path through, so all filtering happens in shouldBeCopied, which has the
   * project descriptor it needs to read build mappings.
   */
  private static class SourceRootFileFilter extends SourceFileFilter {
    private final JpsModule myModule;
    private final Set<File> mySourceRoots;
    /**
     * Stays null until the first shouldBeCopied call, then holds the cached result for the life of
     * this filter.
     */
    private Set<String> myAcceptedOutputPaths;

    public SourceRootFileFilter(JpsModule module, Set<File> sourceRoots) {
      myModule = module;
      mySourceRoots = sourceRoots;
    }

    @Override
    public boolean accept(@NotNull String sourcePath) {
      return true;
    }

    @Override
    public boolean shouldBeCopied(@NotNull String sourcePath, ProjectDescriptor projectDescriptor) throws IOException {
      // A directory always passes, whatever it contains. A file passes only when its
      // system-independent path is in the accepted set; for example, C:\out\p\A.class is looked up
      // as C:/out/p/A.class.
      boolean isDirectory = new File(sourcePath).isDirectory();
      return isDirectory || getOrComputeAcceptedOutputs(projectDescriptor).contains(FileUtil.toSystemIndependentName(sourcePath));
    }

    private Set<String> getOrComputeAcceptedOutputs(ProjectDescriptor projectDescriptor) throws IOException {
      if (myAcceptedOutputPaths == null) {
        // Uses path-string hashing so that lookups follow the platform's path comparison rules.
        myAcceptedOutputPaths = new THashSet<String>(FileUtil.PATH_HASHING_STRATEGY);
        // Every production module-based target of the module contributes, not just the first one.
        for (ModuleBasedTarget<?> target : projectDescriptor.getBuildTargetIndex().getModuleBasedTargets(myModule,
                                                                                                         BuildTargetRegistry.ModuleTargetSelector.PRODUCTION)) {
          SourceToOutputMapping mapping = projectDescriptor.dataManager.getSourceToOutputMap(target);
          for (String source : mapping.getSources()) {
            // With root /m/src, the source /m/src/p/A.java is under it, so outputs such as
            // /m/out/p/A.class are accepted, while outputs of /m/gen/B.java are not.
            if (JpsPathUtil.isUnder(mySourceRoots, new File(source))) {
              myAcceptedOutputPaths.addAll(mapping.getOutputs(source));
            }
          }
        }
      }
      return myAcceptedOutputPaths;
    }
  }
}
