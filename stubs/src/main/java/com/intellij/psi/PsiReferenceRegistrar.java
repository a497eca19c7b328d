// Stand-in for the IDE platform's reference registrar: providers by the PSI class they serve.
package com.intellij.psi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class PsiReferenceRegistrar {
  private final List<Map.Entry<Class<? extends PsiElement>, PsiReferenceProvider>> myProviders = new ArrayList<>();

  public void registerReferenceProvider(@NotNull Class<? extends PsiElement> scope, @NotNull PsiReferenceProvider provider) {
    myProviders.add(Map.entry(scope, provider));
  }

  @NotNull
  public List<PsiReferenceProvider> getProviders(@NotNull PsiElement element) {
    List<PsiReferenceProvider> result = new ArrayList<>();
    for (Map.Entry<Class<? extends PsiElement>, PsiReferenceProvider> entry : myProviders) {
      if (entry.getKey().isInstance(element)) result.add(entry.getValue());
    }
    return result;
  }
}
