/*
 * Stub index keyed by placeholder selector name under 'Scss.placeholderSelector'. Unlike the
 * functions index, it has no find helper of its own.
 */
package org.jetbrains.plugins.scss.psi.stubs;

import com.intellij.psi.stubs.StringStubIndexExtension;
import com.intellij.psi.stubs.StubIndexKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.scss.psi.SassScssPlaceholderSelector;

public class ScssPlaceholderSelectorIndex extends StringStubIndexExtension<SassScssPlaceholderSelector> {
    public static final StubIndexKey<String, SassScssPlaceholderSelector> KEY = StubIndexKey.createIndexKey("Scss.placeholderSelector");
    @NotNull
    @Override
    public StubIndexKey<String, SassScssPlaceholderSelector> getKey() {
        return KEY;
    }
}
