// Stand-in for the build process's extension point that builds one kind of layout element.
package org.jetbrains.jps.incremental.artifacts.builders;

import java.util.Collection;

import org.jetbrains.jps.builders.BuildTarget;
import org.jetbrains.jps.builders.TargetOutputIndex;
import org.jetbrains.jps.incremental.artifacts.instructions.ArtifactCompilerInstructionCreator;
import org.jetbrains.jps.incremental.artifacts.instructions.ArtifactInstructionsBuilderContext;
import org.jetbrains.jps.model.artifact.elements.JpsPackagingElement;

public abstract class LayoutElementBuilderService<E extends JpsPackagingElement> {
  /**
   * The class is dropped here, while the build process's service keeps it and returns it from
   * getElementClass.
   */
  protected LayoutElementBuilderService(Class<E> elementClass) {
  }

  public abstract void generateInstructions(E element, ArtifactCompilerInstructionCreator instructionCreator, ArtifactInstructionsBuilderContext context);

  public abstract Collection<? extends BuildTarget<?>> getDependencies(E element, TargetOutputIndex outputIndex);
}
