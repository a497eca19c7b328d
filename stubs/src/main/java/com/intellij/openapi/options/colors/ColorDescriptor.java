// Stand-in for the IDE platform's colour descriptor.
package com.intellij.openapi.options.colors;

public class ColorDescriptor {
}
