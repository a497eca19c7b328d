// Stand-in for the build process's directory in an artifact's layout.
package org.jetbrains.jps.model.artifact.elements;

public class JpsDirectoryPackagingElement extends JpsCompositePackagingElement<JpsDirectoryPackagingElement> {
  private final String myDirectoryName;

  JpsDirectoryPackagingElement(String directoryName) {
    myDirectoryName = directoryName;
  }

  private JpsDirectoryPackagingElement(JpsDirectoryPackagingElement original) {
    super(original);
    myDirectoryName = original.myDirectoryName;
  }

  public String getDirectoryName() {
    return myDirectoryName;
  }

  public JpsDirectoryPackagingElement createCopy() {
    return new JpsDirectoryPackagingElement(this);
  }
}
