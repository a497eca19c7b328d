// Stand-in for the IDE platform's reference contributor, registered in plugin.xml.
package com.intellij.psi;

public abstract class PsiReferenceContributor {
  public abstract void registerReferenceProviders(PsiReferenceRegistrar registrar);
}
