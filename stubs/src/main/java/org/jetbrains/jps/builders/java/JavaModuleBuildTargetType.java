// Stand-in for the build process's kind of a module's Java build target.
package org.jetbrains.jps.builders.java;

public class JavaModuleBuildTargetType {
  public static final JavaModuleBuildTargetType PRODUCTION = new JavaModuleBuildTargetType();
}
