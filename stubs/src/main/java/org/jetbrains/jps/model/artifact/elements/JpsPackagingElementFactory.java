// Stand-in for the build process's factory of layout elements.
package org.jetbrains.jps.model.artifact.elements;

/**
 * Fixed instance here; JPS fetches this factory as a service.
 */
public class JpsPackagingElementFactory {
  private static final JpsPackagingElementFactory INSTANCE = new JpsPackagingElementFactory();

  public static JpsPackagingElementFactory getInstance() {
    return INSTANCE;
  }

  public JpsDirectoryPackagingElement createDirectory(String directoryName) {
    return new JpsDirectoryPackagingElement(directoryName);
  }

  public JpsArchivePackagingElement createArchive(String archiveName) {
    return new JpsArchivePackagingElement(archiveName);
  }
}
