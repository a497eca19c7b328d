package org.jetbrains.plugins.scss.psi.stubs;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Computable;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.stubs.StringStubIndexExtension;
import com.intellij.psi.stubs.StubIndex;
import com.intellij.psi.stubs.StubIndexKey;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.scss.psi.SassScssPlaceholderSelector;

/**
 * Stub index of placeholder selector declarations, keyed by name under "Scss.placeholderSelector".
 */
public class ScssPlaceholderSelectorIndex extends StringStubIndexExtension<SassScssPlaceholderSelector> {
    public static final StubIndexKey<String, SassScssPlaceholderSelector> KEY = StubIndexKey.createIndexKey("Scss.placeholderSelector");
    @NotNull
    @Override
    public StubIndexKey<String, SassScssPlaceholderSelector> getKey() {
        return KEY;
    }
    public static Collection<SassScssPlaceholderSelector> find(final String name, final Project project, final GlobalSearchScope scope) {
        return StubIndex.getInstance().get(KEY, name, project, scope);
    }

    public static Collection<String> findAllNames(final Project project) {
        return ApplicationManager.getApplication().runReadAction(new Computable<Collection<String>>() {
            @Override
            public Collection<String> compute() {
                return StubIndex.getInstance().getAllKeys(KEY, project);
            }
        });
    }
}
