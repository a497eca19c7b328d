// Stand-in for the build process's archive in an artifact's layout.
package org.jetbrains.jps.model.artifact.elements;

public class JpsArchivePackagingElement extends JpsCompositePackagingElement<JpsArchivePackagingElement> {
  private final String myArchiveName;

  JpsArchivePackagingElement(String archiveName) {
    myArchiveName = archiveName;
  }

  private JpsArchivePackagingElement(JpsArchivePackagingElement original) {
    super(original);
    myArchiveName = original.myArchiveName;
  }

  public String getArchiveName() {
    return myArchiveName;
  }

  public JpsArchivePackagingElement createCopy() {
    return new JpsArchivePackagingElement(this);
  }
}
