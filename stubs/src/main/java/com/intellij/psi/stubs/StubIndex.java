// Stand-in for the IDE platform's stub index.
package com.intellij.psi.stubs;

import com.intellij.lang.ASTNode;
import com.intellij.openapi.extensions.Extensions;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.tree.IStubFileElementType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.function.BiConsumer;

/**
 * The platform reads stubs from a stored index; this stub walks every matching file's syntax tree
 * and builds fresh stubs on each query.
 */
@SuppressWarnings("unchecked")
public class StubIndex {
  private static final StubIndex ourInstance = new StubIndex();

  public static StubIndex getInstance() {
    return ourInstance;
  }

  public <K, Psi extends PsiElement> Collection<Psi> get(StubIndexKey<K, Psi> indexKey, K key, Project project, GlobalSearchScope scope) {
    Collection<Psi> result = new ArrayList<>();
    index(indexKey, project, scope, (k, psi) -> {
      if (key.equals(k)) result.add((Psi)psi);
    });
    return result;
  }

  public <K> Collection<K> getAllKeys(StubIndexKey<K, ?> indexKey, Project project) {
    Collection<K> result = new LinkedHashSet<>();
    index(indexKey, project, GlobalSearchScope.allScope(project), (k, psi) -> result.add((K)k));
    return result;
  }

  private static void index(StubIndexKey<?, ?> indexKey, Project project, GlobalSearchScope scope, BiConsumer<Object, PsiElement> sink) {
    for (Object extension : Extensions.getExtensions("com.intellij.stubIndex")) {
      if (((StringStubIndexExtension<?>)extension).getKey() != indexKey) continue;
      for (VirtualFile file : project.getAllFiles()) {
        PsiFile psiFile = scope.contains(file) ? PsiManager.getInstance(project).findFile(file) : null;
        if (psiFile != null && psiFile.getNode().getElementType() instanceof IStubFileElementType) {
          index(psiFile.getNode(), null, indexKey, sink);
        }
      }
      return;
    }
  }

  private static void index(ASTNode node, StubElement parentStub, StubIndexKey<?, ?> indexKey, BiConsumer<Object, PsiElement> sink) {
    if (node.getElementType() instanceof IStubElementType && ((IStubElementType)node.getElementType()).shouldCreateStub(node)) {
      IStubElementType type = (IStubElementType)node.getElementType();
      PsiElement psi = node.getPsi();
      StubElement stub = type.createStub(psi, parentStub);
      type.indexStub(stub, new IndexSink() {
        public <P extends PsiElement, K> void occurrence(StubIndexKey<K, P> key, K value) {
          if (key == indexKey) sink.accept(value, psi);
        }
      });
      parentStub = stub;
    }
    for (ASTNode child = node.getFirstChildNode(); child != null; child = child.getTreeNext()) index(child, parentStub, indexKey, sink);
  }
}
