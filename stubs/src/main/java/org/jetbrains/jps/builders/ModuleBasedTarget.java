// Stand-in for the build process's build target of a module.
package org.jetbrains.jps.builders;

public abstract class ModuleBasedTarget<R> extends BuildTarget<R> {
}
