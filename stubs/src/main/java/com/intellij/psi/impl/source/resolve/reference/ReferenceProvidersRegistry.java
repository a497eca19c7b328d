// Stand-in for the IDE platform's reference provider registry, fed by the reference contributors in plugin.xml.
package com.intellij.psi.impl.source.resolve.reference;

import com.intellij.openapi.extensions.Extensions;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceContributor;
import com.intellij.psi.PsiReferenceProvider;
import com.intellij.psi.PsiReferenceRegistrar;
import com.intellij.psi.PsiReferenceService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
    List<PsiReference> result = new ArrayList<>();
    for (PsiReferenceProvider provider : getRegistrar().getProviders(element)) {
      result.addAll(Arrays.asList(provider.getReferencesByElement(element)));
    }
    return result.toArray(PsiReference.EMPTY_ARRAY);
  }
}
