// Stand-in for the build process's context of an artifact's instruction building.
package org.jetbrains.jps.incremental.artifacts.instructions;

public interface ArtifactInstructionsBuilderContext {
}
