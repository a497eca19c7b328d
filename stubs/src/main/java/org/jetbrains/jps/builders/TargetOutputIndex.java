// Stand-in for the build process's index of the targets' outputs.
package org.jetbrains.jps.builders;

public interface TargetOutputIndex {
}
