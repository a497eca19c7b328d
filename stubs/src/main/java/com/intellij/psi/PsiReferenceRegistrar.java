// Stand-in for the IDE platform's reference registrar: providers by the PSI class they serve.
package com.intellij.psi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PsiReferenceRegistrar {
  private final List<Map.Entry<Class<? extends PsiElement>, PsiReferenceProvider>> myProviders = new ArrayList<>();

  public void registerReferenceProvider(Class<? extends PsiElement> scope, PsiReferenceProvider provider) {
    myProviders.add(Map.entry(scope, provider));
  }

  public List<PsiReferenceProvider> getProviders(PsiElement element) {
    List<PsiReferenceProvider> result = new ArrayList<>();
    for (Map.Entry<Class<? extends PsiElement>, PsiReferenceProvider> entry : myProviders) {
      if (entry.getKey().isInstance(element)) result.add(entry.getValue());
    }
    return result;
  }
}
