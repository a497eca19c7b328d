/*
 * Stub index that maps function names to their declarations under the key 'Scss.function'. find
 * looks a name up within a project and search scope through StubIndex.
 * ScssFunctionDeclarationStubElementType hands this key to its base type.
 */
package org.jetbrains.plugins.scss.psi.stubs;

import com.intellij.openapi.project.Project;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.stubs.StringStubIndexExtension;
import com.intellij.psi.stubs.StubIndex;
import com.intellij.psi.stubs.StubIndexKey;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.scss.psi.SassScssFunctionDeclaration;

public class ScssFunctionsIndex extends StringStubIndexExtension<SassScssFunctionDeclaration> {
    public static final StubIndexKey<String, SassScssFunctionDeclaration> KEY = StubIndexKey.createIndexKey("Scss.function");
    @NotNull
    @Override
    public StubIndexKey<String, SassScssFunctionDeclaration> getKey() {
        return KEY;
    }
    public static Collection<SassScssFunctionDeclaration> find(final String name, final Project project, final GlobalSearchScope scope) {
        return StubIndex.getInstance().get(KEY, name, project, scope);
    }
}
