// Stand-in for the IDE platform's stub index: asks each stub element type in the project's stub files for its stub and indexes it.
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
import java.util.List;
import java.util.Map;

public class StubIndex {
  private static final StubIndex ourInstance = new StubIndex();

  public static StubIndex getInstance() {
    return ourInstance;
  }

  @SuppressWarnings("unchecked")
  public <K, Psi extends PsiElement> Collection<Psi> get(StubIndexKey<K, Psi> indexKey, K key, Project project,
                                                         GlobalSearchScope scope) {
    List<Psi> result = new ArrayList<>();
    for (Map.Entry<Object, PsiElement> entry : occurrences(indexKey, project, scope)) {
      if (key.equals(entry.getKey())) result.add((Psi)entry.getValue());
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  public <K> Collection<K> getAllKeys(StubIndexKey<K, ?> indexKey, Project project) {
    Collection<K> result = new LinkedHashSet<>();
    for (Map.Entry<Object, PsiElement> entry : occurrences(indexKey, project, GlobalSearchScope.allScope(project))) {
      result.add((K)entry.getKey());
    }
    return result;
  }

  private static List<Map.Entry<Object, PsiElement>> occurrences(StubIndexKey<?, ?> indexKey, Project project, GlobalSearchScope scope) {
    List<Map.Entry<Object, PsiElement>> result = new ArrayList<>();
    boolean registered = false;
    for (Object extension : Extensions.getExtensions("com.intellij.stubIndex")) {
      registered |= ((StringStubIndexExtension<?>)extension).getKey() == indexKey;
    }
    if (!registered) return result;
    for (VirtualFile file : project.getAllFiles()) {
      PsiFile psiFile = scope.contains(file) ? PsiManager.getInstance(project).findFile(file) : null;
      if (psiFile != null && psiFile.getNode().getElementType() instanceof IStubFileElementType) {
        index(psiFile.getNode(), null, indexKey, result);
      }
    }
    return result;
  }

  @SuppressWarnings("unchecked")
  private static void index(ASTNode node, StubElement parentStub, StubIndexKey<?, ?> indexKey, List<Map.Entry<Object, PsiElement>> result) {
    if (node.getElementType() instanceof IStubElementType && ((IStubElementType)node.getElementType()).shouldCreateStub(node)) {
      IStubElementType type = (IStubElementType)node.getElementType();
      PsiElement psi = node.getPsi();
      StubElement stub = type.createStub(psi, parentStub);
      type.indexStub(stub, new IndexSink() {
        public <P extends PsiElement, K> void occurrence(StubIndexKey<K, P> key, K value) {
          if (key == indexKey) result.add(Map.entry(value, psi));
        }
      });
      parentStub = stub;
    }
    for (ASTNode child = node.getFirstChildNode(); child != null; child = child.getTreeNext()) {
      index(child, parentStub, indexKey, result);
    }
  }
}
