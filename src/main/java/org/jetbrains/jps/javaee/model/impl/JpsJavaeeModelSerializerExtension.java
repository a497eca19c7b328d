package org.jetbrains.jps.javaee.model.impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.jps.javaee.model.app.impl.JpsJavaeeAppModuleExtensionSerializer;
import org.jetbrains.jps.javaee.model.ejb.impl.JpsEjbModuleExtensionSerializer;
import org.jetbrains.jps.model.serialization.JpsModelSerializerExtension;
import org.jetbrains.jps.model.serialization.artifact.JpsPackagingElementSerializer;
import org.jetbrains.jps.model.serialization.facet.JpsFacetConfigurationSerializer;

public class JpsJavaeeModelSerializerExtension extends JpsModelSerializerExtension {
  @Override
  public List<? extends JpsFacetConfigurationSerializer<?>> getFacetConfigurationSerializers() {
    return Arrays.asList(new JpsJavaeeAppModuleExtensionSerializer(), new JpsEjbModuleExtensionSerializer());
  }

  @Override
  public List<? extends JpsPackagingElementSerializer<?>> getPackagingElementSerializers() {
    return Collections.singletonList(new JpsJavaeeFacetClassesPackagingElementSerializer());
  }
}
