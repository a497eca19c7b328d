// Stand-in for the IDE platform's reference provider registry.
package com.intellij.psi.impl.source.resolve.reference;

import com.intellij.openapi.extensions.Extensions;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceContributor;
import com.intellij.psi.PsiReferenceRegistrar;
import com.intellij.psi.PsiReferenceService;

import java.util.Arrays;

public class ReferenceProvidersRegistry {
  private static PsiReferenceRegistrar ourRegistrar;

  private static synchronized PsiReferenceRegistrar getRegistrar() {
    if (ourRegistrar == null) {
      ourRegistrar = new PsiReferenceRegistrar();
      for (Object contributor : Extensions.getExtensions("com.intellij.psi.referenceContributor")) {
        ((PsiReferenceContributor)contributor).registerReferenceProviders(ourRegistrar);
      }
    }
    return ourRegistrar;
  }

  public static PsiReference[] getReferencesFromProviders(PsiElement element, PsiReferenceService.Hints hints) {
    // The hints argument is ignored in this stub, while the platform passes hints on so that
    // providers can be filtered.
    return getRegistrar().getProviders(element).stream().flatMap(provider -> Arrays.stream(provider.getReferencesByElement(element)))
      .toArray(PsiReference[]::new);
  }
}
