// Stand-in for the build process's store of a build's data.
package org.jetbrains.jps.incremental.storage;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.jps.builders.BuildTarget;
import org.jetbrains.jps.builders.storage.SourceToOutputMapping;

public class BuildDataManager {
  private final Map<BuildTarget<?>, SourceToOutputMapping> myMappings = new HashMap<>();

  public SourceToOutputMapping getSourceToOutputMap(BuildTarget<?> target) {
    // Mappings live only in memory here; the build process's manager stores them on disk and can
    // throw IOException.
    return myMappings.computeIfAbsent(target, t -> new SourceToOutputMapping());
  }
}
