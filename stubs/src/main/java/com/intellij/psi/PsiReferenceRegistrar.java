// Stand-in for the IDE platform's reference registrar.
package com.intellij.psi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PsiReferenceRegistrar {
  private final List<Map.Entry<Class<? extends PsiElement>, PsiReferenceProvider>> myProviders = new ArrayList<>();

  /**
   * The platform keys providers by element pattern, but this stub keys them only by element class.
   */
  public void registerReferenceProvider(Class<? extends PsiElement> scope, PsiReferenceProvider provider) {
    myProviders.add(Map.entry(scope, provider));
  }

  public List<PsiReferenceProvider> getProviders(PsiElement element) {
    return myProviders.stream().filter(entry -> entry.getKey().isInstance(element)).map(Map.Entry::getValue).toList();
  }
}
