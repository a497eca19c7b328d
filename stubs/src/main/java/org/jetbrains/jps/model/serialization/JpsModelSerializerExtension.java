// Stand-in for the build process's extension point that offers model serializers.
package org.jetbrains.jps.model.serialization;

import java.util.Collections;
import java.util.List;

import org.jetbrains.jps.model.serialization.artifact.JpsPackagingElementSerializer;
import org.jetbrains.jps.model.serialization.facet.JpsFacetConfigurationSerializer;

public abstract class JpsModelSerializerExtension {
  public List<? extends JpsFacetConfigurationSerializer<?>> getFacetConfigurationSerializers() {
    return Collections.emptyList();
  }

  public List<? extends JpsPackagingElementSerializer<?>> getPackagingElementSerializers() {
    return Collections.emptyList();
  }
}
