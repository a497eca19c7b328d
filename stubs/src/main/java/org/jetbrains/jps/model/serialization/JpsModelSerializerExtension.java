// Stand-in for the build process's extension point that offers model serializers.
package org.jetbrains.jps.model.serialization;

import java.util.List;

import org.jetbrains.jps.model.serialization.artifact.JpsPackagingElementSerializer;
import org.jetbrains.jps.model.serialization.facet.JpsFacetConfigurationSerializer;

public abstract class JpsModelSerializerExtension {
  public abstract List<? extends JpsFacetConfigurationSerializer<?>> getFacetConfigurationSerializers();

  public abstract List<? extends JpsPackagingElementSerializer<?>> getPackagingElementSerializers();
}
