// Stand-in for the build process's store of a build's data.
package org.jetbrains.jps.incremental.storage;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.jps.builders.BuildTarget;
import org.jetbrains.jps.builders.storage.SourceToOutputMapping;

public class BuildDataManager {
  private final Map<BuildTarget<?>, SourceToOutputMapping> myMappings = new HashMap<BuildTarget<?>, SourceToOutputMapping>();

  public SourceToOutputMapping getSourceToOutputMap(BuildTarget<?> target) {
    SourceToOutputMapping mapping = myMappings.get(target);
    if (mapping == null) {
      mapping = new SourceToOutputMapping();
      myMappings.put(target, mapping);
    }
    return mapping;
  }
}
