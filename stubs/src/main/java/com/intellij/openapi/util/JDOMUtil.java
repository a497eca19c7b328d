// Stand-in for the IDE platform's JDOM helpers.
package com.intellij.openapi.util;

import java.util.Collections;
import java.util.List;

import org.jdom.Element;

public class JDOMUtil {
  @SuppressWarnings("unchecked")
  public static List<Element> getChildren(Element parent, String name) {
    return parent == null ? Collections.<Element>emptyList() : (List<Element>)parent.getChildren(name);
  }
}
