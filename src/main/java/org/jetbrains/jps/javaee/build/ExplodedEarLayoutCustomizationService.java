/*
 * Reshapes an exploded EAR artifact's top level when one of its parent artifacts is a packed EAR.
 * Each top-level directory with an archive-style name becomes an archive element of the same name
 * holding copies of the directory's children. Every other top-level element passes through
 * unchanged and in its original order. Returning null leaves the layout untouched.
 */
package org.jetbrains.jps.javaee.build;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.jetbrains.jps.incremental.artifacts.builders.ArtifactLayoutCustomizationService;
import org.jetbrains.jps.incremental.artifacts.impl.JpsArtifactUtil;
import org.jetbrains.jps.javaee.model.app.EarArtifactType;
import org.jetbrains.jps.model.artifact.JpsArtifact;
import org.jetbrains.jps.model.artifact.elements.JpsArchivePackagingElement;
import org.jetbrains.jps.model.artifact.elements.JpsDirectoryPackagingElement;
import org.jetbrains.jps.model.artifact.elements.JpsPackagingElement;
import org.jetbrains.jps.model.artifact.elements.JpsPackagingElementFactory;
import org.jetbrains.jps.model.ex.JpsElementBase;

public class ExplodedEarLayoutCustomizationService extends ArtifactLayoutCustomizationService {
  @Nullable
  @Override
  public List<JpsPackagingElement> getCustomizedLayout(@NotNull JpsArtifact artifact,
                                                       @NotNull Collection<JpsArtifact> parentArtifacts) {
    // Both conditions must hold. An exploded EAR with no packed-EAR parent, or any other artifact
    // type, gets null.
    if (!artifact.getArtifactType().equals(EarArtifactType.EXPLODED) || !containsEarArtifact(parentArtifacts)) {
      return null;
    }
    List<JpsPackagingElement> elements = new ArrayList<JpsPackagingElement>();
    // Only direct children of the root are examined; directories nested deeper stay as they are.
    for (JpsPackagingElement element : artifact.getRootElement().getChildren()) {
      if (element instanceof JpsDirectoryPackagingElement) {
        String name = ((JpsDirectoryPackagingElement)element).getDirectoryName();
        // Only directory names that JpsArtifactUtil recognises as archive names are converted.
        if (JpsArtifactUtil.isArchiveName(name)) {
          JpsArchivePackagingElement archive = JpsPackagingElementFactory.getInstance().createArchive(name);
          for (JpsPackagingElement child : ((JpsDirectoryPackagingElement)element).getChildren()) {
            // The archive receives copies of the children, so the original directory element keeps
            // its own children attached.
            archive.addChild((JpsPackagingElement)((JpsElementBase<?>)child).createCopy());
          }
          elements.add(archive);
          ((JpsElementBase<?>)archive).setParent((JpsElementBase<?>)artifact);
          // Skips the fallthrough add, so the archive replaces the directory rather than sitting
          // beside it.
          continue;
        }
      }
      elements.add(element);
    }
    return elements;
  }

  /**
   * Returns true on the first packed-EAR artifact found. An empty collection yields false.
   */
  private static boolean containsEarArtifact(Collection<JpsArtifact> artifacts) {
    for (JpsArtifact artifact : artifacts) {
      if (artifact.getArtifactType().equals(EarArtifactType.EAR)) {
        return true;
      }
    }
    return false;
  }
}
