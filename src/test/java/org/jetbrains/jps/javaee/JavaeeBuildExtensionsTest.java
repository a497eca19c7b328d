/*
 * Tests the Java EE build extensions found through ServiceLoader. Facet serializers must save a
 * loaded and copied facet as the same XML, and packaging element serializers must keep the facet
 * attribute. The facet-classes builder must depend on the module's production target and copy only
 * outputs of sources under EJB roots. The layout customization must turn archive-named directories
 * of an exploded EAR into archives when it is nested in a packed EAR. Small helpers build the
 * facet XML the serializers read.
 */
package org.jetbrains.jps.javaee;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.jdom.Element;
import org.jdom.output.XMLOutputter;
import org.jetbrains.jps.builders.java.JavaModuleBuildTargetType;
import org.jetbrains.jps.builders.storage.SourceToOutputMapping;
import org.jetbrains.jps.cmdline.ProjectDescriptor;
import org.jetbrains.jps.incremental.ModuleBuildTarget;
import org.jetbrains.jps.incremental.artifacts.builders.*;
import org.jetbrains.jps.incremental.artifacts.instructions.ArtifactCompilerInstructionCreator;
import org.jetbrains.jps.javaee.model.app.EarArtifactType;
import org.jetbrains.jps.javaee.model.ejb.EjbArtifactType;
import org.jetbrains.jps.model.JpsProject;
import org.jetbrains.jps.model.artifact.*;
import org.jetbrains.jps.model.artifact.elements.*;
import org.jetbrains.jps.model.ex.JpsElementBase;
import org.jetbrains.jps.model.module.JpsModule;
import org.jetbrains.jps.model.serialization.JpsModelSerializerExtension;
import org.jetbrains.jps.model.serialization.artifact.JpsPackagingElementSerializer;
import org.jetbrains.jps.model.serialization.facet.JpsFacetConfigurationSerializer;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.*;

public class JavaeeBuildExtensionsTest {
  private static final JpsPackagingElementFactory FACTORY = JpsPackagingElementFactory.getInstance();
  @Rule public TemporaryFolder myTemp = new TemporaryFolder();

  /**
   * Returns the facet serializer whose facet type id matches, or else the packaging element
   * serializer whose type id matches, across all extensions; an unknown id fails the test with the
   * id as message.
   */
  private static Object serializer(String id) {
    for (JpsModelSerializerExtension extension : ServiceLoader.load(JpsModelSerializerExtension.class)) {
      for (JpsFacetConfigurationSerializer<?> s : extension.getFacetConfigurationSerializers()) if (s.getFacetTypeId().equals(id)) return s;
      for (JpsPackagingElementSerializer<?> s : extension.getPackagingElementSerializers()) if (s.getTypeId().equals(id)) return s;
    }
    throw new AssertionError(id);
  }

  @SuppressWarnings("unchecked")
  private static JpsPackagingElement loadElement(String typeId, String facetId, Element saved) {
    JpsPackagingElementSerializer<JpsPackagingElement> serializer = (JpsPackagingElementSerializer<JpsPackagingElement>)serializer(typeId);
    JpsPackagingElement element = serializer.load(new Element("element").setAttribute("facet", facetId));
    serializer.save(element, saved);
    return element;
  }

  /**
   * Builds a facet tag of the given type named F whose configuration holds the given children in
   * order.
   */
  private static Element facet(String type, Element... configuration) {
    return new Element("facet").setAttribute("type", type).setAttribute("name", "F")
      .addContent(new Element("configuration").setContent(Arrays.asList(configuration)));
  }

  private static Element descriptor(String name) {
    return new Element("deploymentDescriptor").setAttribute("name", name).setAttribute("url", "file://" + name);
  }

  private static Element roots(String... urls) {
    Element roots = new Element("ejbRoots");
    for (String url : urls) roots.addContent(new Element("root").setAttribute("url", url));
    return roots;
  }

  /**
   * Loads the facet into a throwaway module, saves a copy made by createCopy and compares the XML
   * text, which checks that copying keeps every field and that saving writes them in the expected
   * order.
   */
  private static void assertSavedCopy(Element expected, Element facet) {
    JpsModule module = new JpsModule("m");
    JpsFacetConfigurationSerializer<?> serializer = (JpsFacetConfigurationSerializer<?>)serializer(facet.getAttributeValue("type"));
    JpsElementBase<?> extension = (JpsElementBase<?>)serializer.loadFacet(facet, module);
    XMLOutputter outputter = new XMLOutputter();
    assertEquals(outputter.outputString(expected), outputter.outputString(serializer.saveFacet(extension.createCopy(), "F", module)));
  }

  @Test
  public void applicationFacet() {
    Element facet = facet("javaeeApplication", descriptor("application.xml"), descriptor("weblogic-application.xml"));
    assertSavedCopy(facet, facet);
  }

  @Test
  public void ejbFacetAlwaysSavesRootsAfterConfigFiles() {
    Element facet = facet("ejb", descriptor("ejb-jar.xml"), roots("file:///a", "file:///b"));
    assertSavedCopy(facet, facet);
    // A facet loaded without a roots element still saves an empty ejbRoots element after the
    // descriptor.
    assertSavedCopy(facet("ejb", descriptor("ejb-jar.xml"), roots()), facet("ejb", descriptor("ejb-jar.xml")));
  }

  @Test
  public void jpaFacetAndDescriptorsElement() {
    Element facet = facet("jpa", descriptor("persistence.xml"));
    assertSavedCopy(facet, facet);
    Element saved = new Element("element");
    loadElement("jpa-descriptors", "orm/jpa/JPA", saved);
    // The facet id passes through load and save unchanged.
    assertEquals("orm/jpa/JPA", saved.getAttributeValue("facet"));
  }

  /**
   * Writes a file under the temp folder whose content is its own relative path, creating parent
   * folders, and returns its path as text for the output mapping.
   */
  private String file(String path) throws Exception {
    File file = new File(myTemp.getRoot(), path);
    file.getParentFile().mkdirs();
    return Files.write(file.toPath(), path.getBytes()).toString();
  }

  /**
   * Sets up module m with an EJB facet named F rooted at src/ejb and adds a facet-classes element
   * for facetId to an exploded EAR. It records two compiled classes, of which only A lies under
   * that root, then runs the element's builder into a new artifact folder and returns it.
   * withOutput decides whether the module has a production output directory.
   */
  private File buildFacetClasses(String facetId, boolean withOutput) throws Exception {
    JpsProject project = new JpsProject();
    JpsModule module = project.addModule(new JpsModule("m"));
    if (withOutput) module.setProductionOutputDirectory(new File(myTemp.getRoot(), "out"));
    ((JpsFacetConfigurationSerializer<?>)serializer("ejb")).loadFacet(facet("ejb", roots("file://" + new File(myTemp.getRoot(), "src/ejb"))), module);
    JpsPackagingElement element = loadElement("javaee-facet-classes", facetId, new Element("element"));
    project.addArtifact(artifact(EarArtifactType.EXPLODED)).getRootElement().addChild(element);

    ProjectDescriptor descriptor = new ProjectDescriptor();
    ModuleBuildTarget target = new ModuleBuildTarget(module, JavaModuleBuildTargetType.PRODUCTION);
    SourceToOutputMapping mapping = descriptor.dataManager.getSourceToOutputMap(target);
    mapping.appendOutput(file("src/ejb/a/A.java"), file("out/a/A.class"));
    mapping.appendOutput(file("src/other/B.java"), file("out/B.class"));

    @SuppressWarnings("unchecked")
    LayoutElementBuilderService<JpsPackagingElement> builder = ServiceLoader.load(LayoutElementBuilderService.class).iterator().next();
    // The element must depend on exactly the module's production build target, even with no build
    // context.
    assertEquals(List.of(target), builder.getDependencies(element, null));
    File output = new File(myTemp.newFolder(), "artifact");
    ArtifactCompilerInstructionCreator creator = new ArtifactCompilerInstructionCreator(output);
    builder.generateInstructions(element, creator, null);
    creator.copyFiles(descriptor);
    return output;
  }

  @Test
  public void facetClassesCopiesOnlyOutputsOfSourcesUnderFacetRoots() throws Exception {
    File output = buildFacetClasses("m/ejb/F", true);
    assertTrue(new File(output, "a/A.class").isFile());
    // B.class comes from src/other, outside the EJB root, so it must not be copied.
    assertFalse(new File(output, "B.class").exists());

    // A facet id that names no existing facet, or a module without an output directory, produces
    // nothing to copy, so the artifact folder is never created.
    assertFalse(buildFacetClasses("m/ejb/Gone", true).exists());
    assertFalse(buildFacetClasses("m/ejb/F", false).exists());
  }

  private static JpsArtifact artifact(JpsArtifactType<?> type) {
    return new JpsArtifact(type, FACTORY.createDirectory("root"));
  }

  /**
   * Asks the first layout customization service how artifact is laid out inside a parent artifact
   * of parentType; null means no customized layout.
   */
  private static List<JpsPackagingElement> layout(JpsArtifact artifact, JpsArtifactType<?> parentType) {
    ArtifactLayoutCustomizationService service = ServiceLoader.load(ArtifactLayoutCustomizationService.class).iterator().next();
    return service.getCustomizedLayout(artifact, List.of(artifact(parentType)));
  }

  @Test
  public void explodedEarInPackedEarPacksArchiveNamedDirectories() {
    JpsArtifact exploded = artifact(EarArtifactType.EXPLODED);
    JpsDirectoryPackagingElement metaInf = exploded.getRootElement().addChild(FACTORY.createDirectory("ejb.jar")).addChild(FACTORY.createDirectory("META-INF"));
    JpsDirectoryPackagingElement lib = exploded.getRootElement().addChild(FACTORY.createDirectory("lib"));
    List<JpsPackagingElement> layout = layout(exploded, EarArtifactType.EAR);
    // The ejb.jar directory becomes the first layout entry, an archive of the same name.
    JpsArchivePackagingElement archive = (JpsArchivePackagingElement)layout.get(0);
    assertEquals("ejb.jar", archive.getArchiveName());
    JpsDirectoryPackagingElement copy = (JpsDirectoryPackagingElement)archive.getChildren().get(0);
    assertEquals("META-INF", copy.getDirectoryName());
    // The archive holds a copy of META-INF, not the original element, so the exploded artifact's
    // own tree is left as it was.
    assertNotSame(metaInf, copy);
    // The lib directory is not turned into an archive and follows it as a plain entry.
    assertEquals(List.of(archive, lib), layout);

    // An exploded EAR parent, an EJB jar parent and an exploded EJB artifact inside an EAR all get
    // no customized layout.
    assertNull(layout(exploded, EarArtifactType.EXPLODED));
    assertNull(layout(exploded, EjbArtifactType.JAR));
    assertNull(layout(artifact(EjbArtifactType.EXPLODED), EarArtifactType.EAR));
  }
}
