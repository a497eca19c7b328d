// Stand-in for the IDE platform's reference registrar: providers by the element class they serve.
package com.intellij.psi;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PsiReferenceRegistrar {
  private final List<Class<? extends PsiElement>> myClasses = new ArrayList<>();
  private final List<PsiReferenceProvider> myProviders = new ArrayList<>();

  public void registerReferenceProvider(@NotNull Class<? extends PsiElement> elementClass, @NotNull PsiReferenceProvider provider) {
    myClasses.add(elementClass);
    myProviders.add(provider);
  }

  @NotNull
  public List<PsiReference> getReferences(@NotNull PsiElement element) {
    List<PsiReference> result = new ArrayList<>();
    for (int i = 0; i < myClasses.size(); i++) {
      if (myClasses.get(i).isInstance(element)) {
        for (PsiReference reference : myProviders.get(i).getReferencesByElement(element)) result.add(reference);
      }
    }
    return result;
  }
}
