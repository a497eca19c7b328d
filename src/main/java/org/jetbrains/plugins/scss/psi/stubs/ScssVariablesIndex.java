/*
 * Stub index that maps variable names to their declarations under the key "Scss.variable", laid
 * out the same way as the mixin index. find returns declarations with one name within a scope, and
 * findAllNames returns every variable name indexed in the project.
 */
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
import org.jetbrains.plugins.scss.psi.SassScssVariableDeclaration;

public class ScssVariablesIndex extends StringStubIndexExtension<SassScssVariableDeclaration> {
    /**
     * The single key used both to register the index and to query it, so the two sides stay
     * matched.
     */
    public static final StubIndexKey<String, SassScssVariableDeclaration> KEY = StubIndexKey.createIndexKey("Scss.variable");
    @NotNull
    @Override
    public StubIndexKey<String, SassScssVariableDeclaration> getKey() {
        return KEY;
    }
    public static Collection<SassScssVariableDeclaration> find(final String name, final Project project, final GlobalSearchScope scope) {
        return StubIndex.getInstance().get(KEY, name, project, scope);
    }

    public static Collection<String> findAllNames(final Project project) {
        // The platform index is read under a read action, which lets callers on any thread list
        // the names.
        return ApplicationManager.getApplication().runReadAction(new Computable<Collection<String>>() {
            @Override
            public Collection<String> compute() {
                return StubIndex.getInstance().getAllKeys(KEY, project);
            }
        });
    }
}
