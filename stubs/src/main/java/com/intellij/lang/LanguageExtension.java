// Stand-in for the IDE platform's language extension.
package com.intellij.lang;

import com.intellij.openapi.extensions.Extensions;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

public class LanguageExtension<T> {
  private final String myEpName;

  public LanguageExtension(String epName) {
    myEpName = epName;
  }

  public T forLanguage(Language language) {
    List<T> all = allForLanguage(language);
    return all.isEmpty() ? null : all.get(0);
  }

  @SuppressWarnings("unchecked")
  public List<T> allForLanguage(Language language) {
    List<T> result = new ArrayList<>();
    for (Element element : Extensions.getExtensionElements(myEpName)) {
      // Only the exact language ID matches here; the platform also collects extensions of base
      // languages.
      if (language.getID().equals(element.getAttributeValue("language"))) {
        result.add((T)Extensions.getInstance(element));
      }
    }
    return result;
  }
}
