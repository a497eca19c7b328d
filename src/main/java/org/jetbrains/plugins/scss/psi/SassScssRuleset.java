/*
 * Marker for SCSS nodes that hold a block of nested statements the way a CSS ruleset does.
 */
package org.jetbrains.plugins.scss.psi;

public interface SassScssRuleset extends SassScssElement {
}
