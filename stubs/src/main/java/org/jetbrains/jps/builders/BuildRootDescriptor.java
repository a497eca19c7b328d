// Stand-in for the build process's root of a build target.
package org.jetbrains.jps.builders;

public interface BuildRootDescriptor {
}
