// Stand-in for the build process's map from a target's sources to their outputs.
package org.jetbrains.jps.builders.storage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SourceToOutputMapping {
  private final Map<String, List<String>> myOutputs = new LinkedHashMap<>();

  public void appendOutput(String sourcePath, String outputPath) {
    myOutputs.computeIfAbsent(sourcePath, path -> new ArrayList<>()).add(outputPath);
  }

  public Collection<String> getSources() {
    return myOutputs.keySet();
  }

  public Collection<String> getOutputs(String sourcePath) {
    return myOutputs.get(sourcePath);
  }
}
