// Stand-in for the IDE platform's reference registry: asks the contributors plugin.xml registers for the file's language.
package com.intellij.psi.impl.source.resolve.reference;

import com.intellij.lang.Language;
import com.intellij.lang.LanguageExtension;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceContributor;
import com.intellij.psi.PsiReferenceRegistrar;
import com.intellij.psi.PsiReferenceService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public class ReferenceProvidersRegistry {
  private static final LanguageExtension<PsiReferenceContributor> CONTRIBUTORS =
    new LanguageExtension<>("com.intellij.psi.referenceContributor");
  private static final Map<Language, PsiReferenceRegistrar> ourRegistrars = new ConcurrentHashMap<>();

  @NotNull
  public static PsiReference[] getReferencesFromProviders(@NotNull PsiElement element, @NotNull PsiReferenceService.Hints hints) {
    PsiFile file = element.getContainingFile();
    Language language = file != null ? file.getLanguage() : element.getLanguage();
    PsiReferenceRegistrar registrar = ourRegistrars.computeIfAbsent(language, l -> {
      PsiReferenceRegistrar result = new PsiReferenceRegistrar();
      for (PsiReferenceContributor contributor : CONTRIBUTORS.allForLanguage(l)) contributor.registerReferenceProviders(result);
      return result;
    });
    return registrar.getReferences(element).toArray(PsiReference.EMPTY_ARRAY);
  }
}
