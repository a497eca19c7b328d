// Stand-in for the IDE platform's language extension.
package com.intellij.lang;

import com.intellij.openapi.extensions.Extensions;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LanguageExtension<T> {
  private final String myEpName;

  public LanguageExtension(@NotNull String epName) {
    myEpName = epName;
  }

  @Nullable
  public T forLanguage(@NotNull Language language) {
    List<T> all = allForLanguage(language);
    return all.isEmpty() ? null : all.get(0);
  }

  @SuppressWarnings("unchecked")
  @NotNull
  public List<T> allForLanguage(@NotNull Language language) {
    List<T> result = new ArrayList<>();
    for (Element element : Extensions.getExtensionElements(myEpName)) {
      if (language.getID().equals(element.getAttributeValue("language"))) {
        result.add((T)Extensions.getInstance(element));
      }
    }
    return result;
  }
}
