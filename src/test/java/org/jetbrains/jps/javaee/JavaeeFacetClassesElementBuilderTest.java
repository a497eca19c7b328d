package org.jetbrains.jps.javaee;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.ServiceLoader;

import org.jdom.Element;
import org.jetbrains.jps.builders.java.JavaModuleBuildTargetType;
import org.jetbrains.jps.builders.storage.SourceToOutputMapping;
import org.jetbrains.jps.cmdline.ProjectDescriptor;
import org.jetbrains.jps.incremental.ModuleBuildTarget;
import org.jetbrains.jps.incremental.artifacts.builders.LayoutElementBuilderService;
import org.jetbrains.jps.incremental.artifacts.instructions.ArtifactCompilerInstructionCreator;
import org.jetbrains.jps.javaee.model.JpsJavaeeFacetClassesPackagingElement;
import org.jetbrains.jps.javaee.model.app.EarArtifactType;
import org.jetbrains.jps.model.JpsProject;
import org.jetbrains.jps.model.artifact.JpsArtifact;
import org.jetbrains.jps.model.artifact.elements.JpsDirectoryPackagingElement;
import org.jetbrains.jps.model.artifact.elements.JpsPackagingElementFactory;
import org.jetbrains.jps.model.module.JpsModule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

public class JavaeeFacetClassesElementBuilderTest {
  @Rule public TemporaryFolder myTemp = new TemporaryFolder();

  @SuppressWarnings("unchecked")
  private static LayoutElementBuilderService<JpsJavaeeFacetClassesPackagingElement> builder() {
    for (LayoutElementBuilderService<?> service : ServiceLoader.load(LayoutElementBuilderService.class)) {
      if (service.getElementClass() == JpsJavaeeFacetClassesPackagingElement.class) {
        return (LayoutElementBuilderService<JpsJavaeeFacetClassesPackagingElement>)service;
      }
    }
    throw new AssertionError();
  }

  private File file(String path) throws Exception {
    File file = new File(myTemp.getRoot(), path);
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), path.getBytes());
    return file;
  }

  /** Module "m" with an EJB facet "EJB" rooted at src/ejb, outputs a/A.class (from src/ejb) and B.class (from src/other). */
  private File build(String facetId, boolean withOutput) throws Exception {
    File out = new File(myTemp.getRoot(), "out");
    JpsProject project = new JpsProject();
    JpsModule module = project.addModule(new JpsModule("m"));
    if (withOutput) module.setProductionOutputDirectory(out);
    String ejbRoot = "file://" + new File(myTemp.getRoot(), "src/ejb").getPath();
    JavaeeSerializersTest.facetSerializer("ejb").loadFacet(JavaeeSerializersTest.facet("ejb", "EJB", JavaeeSerializersTest.roots(ejbRoot)), module);

    JpsJavaeeFacetClassesPackagingElement element = JavaeeSerializersTest.<JpsJavaeeFacetClassesPackagingElement>elementSerializer("javaee-facet-classes")
      .load(new Element("element").setAttribute("facet", facetId));
    JpsDirectoryPackagingElement root = JpsPackagingElementFactory.getInstance().createDirectory("root");
    project.addArtifact(new JpsArtifact(EarArtifactType.EXPLODED, root)).getRootElement().addChild(element);

    ProjectDescriptor descriptor = new ProjectDescriptor();
    SourceToOutputMapping mapping = descriptor.dataManager.getSourceToOutputMap(new ModuleBuildTarget(module, JavaModuleBuildTargetType.PRODUCTION));
    mapping.appendOutput(file("src/ejb/a/A.java").getPath(), file("out/a/A.class").getPath());
    mapping.appendOutput(file("src/other/B.java").getPath(), file("out/B.class").getPath());

    assertEquals(Collections.singletonList(new ModuleBuildTarget(module, JavaModuleBuildTargetType.PRODUCTION)),
                 builder().getDependencies(element, null));
    File target = new File(myTemp.getRoot(), "target");
    ArtifactCompilerInstructionCreator creator = new ArtifactCompilerInstructionCreator(target);
    builder().generateInstructions(element, creator, null);
    creator.copyFiles(descriptor);
    return target;
  }

  @Test
  public void copiesOnlyOutputsOfSourcesUnderFacetRoots() throws Exception {
    File target = build("m/ejb/EJB", true);
    assertTrue(new File(target, "a/A.class").isFile());
    assertFalse(new File(target, "B.class").exists());
  }

  @Test
  public void copiesNothingWithoutFacetOrOutputDirectory() throws Exception {
    assertFalse(build("m/ejb/Gone", true).exists());
    assertFalse(build("m/ejb/EJB", false).exists());
  }
}
