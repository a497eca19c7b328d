package org.jetbrains.plugins.scss.psi;

/**
 * A Sass/SCSS construct that owns a block of statements.
 */
public interface SassScssRuleset extends SassScssElement {
}
