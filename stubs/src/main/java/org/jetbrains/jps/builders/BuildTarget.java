// Stand-in for the build process's build target.
package org.jetbrains.jps.builders;

public abstract class BuildTarget<R> {
}
