package org.jetbrains.jps.javaee;

import java.util.Collections;
import java.util.List;
import java.util.ServiceLoader;

import org.jetbrains.jps.incremental.artifacts.builders.ArtifactLayoutCustomizationService;
import org.jetbrains.jps.javaee.model.app.EarArtifactType;
import org.jetbrains.jps.javaee.model.ejb.EjbArtifactType;
import org.jetbrains.jps.model.artifact.JpsArtifact;
import org.jetbrains.jps.model.artifact.JpsArtifactType;
import org.jetbrains.jps.model.artifact.elements.JpsArchivePackagingElement;
import org.jetbrains.jps.model.artifact.elements.JpsDirectoryPackagingElement;
import org.jetbrains.jps.model.artifact.elements.JpsPackagingElement;
import org.jetbrains.jps.model.artifact.elements.JpsPackagingElementFactory;
import org.junit.Test;

import static org.junit.Assert.*;

public class ExplodedEarLayoutCustomizationServiceTest {
  private static final JpsPackagingElementFactory FACTORY = JpsPackagingElementFactory.getInstance();
  private final JpsDirectoryPackagingElement myEjbJar = FACTORY.createDirectory("ejb.jar");
  private final JpsDirectoryPackagingElement myLib = FACTORY.createDirectory("lib");
  private final JpsArtifact myExploded = new JpsArtifact(EarArtifactType.EXPLODED, FACTORY.createDirectory("root"));

  public ExplodedEarLayoutCustomizationServiceTest() {
    myEjbJar.addChild(FACTORY.createDirectory("META-INF"));
    myExploded.getRootElement().addChild(myEjbJar);
    myExploded.getRootElement().addChild(myLib);
  }

  private static List<JpsPackagingElement> layout(JpsArtifact artifact, JpsArtifactType<?> parentType) {
    ArtifactLayoutCustomizationService service = ServiceLoader.load(ArtifactLayoutCustomizationService.class).iterator().next();
    return service.getCustomizedLayout(artifact, Collections.singletonList(new JpsArtifact(parentType, FACTORY.createDirectory("parent"))));
  }

  @Test
  public void explodedEarInPackedEarGetsArchives() {
    List<JpsPackagingElement> layout = layout(myExploded, EarArtifactType.EAR);
    assertEquals(2, layout.size());
    JpsArchivePackagingElement archive = (JpsArchivePackagingElement)layout.get(0);
    assertEquals("ejb.jar", archive.getArchiveName());
    JpsDirectoryPackagingElement child = (JpsDirectoryPackagingElement)archive.getChildren().get(0);
    assertEquals("META-INF", child.getDirectoryName());
    assertNotSame(myEjbJar.getChildren().get(0), child);
    assertSame(myExploded, archive.getParent());
    assertSame(myLib, layout.get(1));
  }

  @Test
  public void otherArtifactsKeepTheirLayout() {
    assertNull(layout(myExploded, EarArtifactType.EXPLODED));
    assertNull(layout(myExploded, EjbArtifactType.JAR));
    assertNull(layout(new JpsArtifact(EarArtifactType.EAR, FACTORY.createDirectory("root")), EarArtifactType.EAR));
    assertNull(layout(new JpsArtifact(EjbArtifactType.EXPLODED, FACTORY.createDirectory("root")), EarArtifactType.EAR));
  }
}
