// Stand-in for the IDE platform's named colour on a colour settings page.
package com.intellij.openapi.options.colors;

public class ColorDescriptor {
}
