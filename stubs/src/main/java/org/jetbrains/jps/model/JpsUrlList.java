// Stand-in for the build process's list of urls.
package org.jetbrains.jps.model;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.jps.model.ex.JpsElementBase;

public class JpsUrlList extends JpsElementBase<JpsUrlList> {
  private final List<String> myUrls = new ArrayList<>();

  public List<String> getUrls() {
    return myUrls;
  }

  public void addUrl(String url) {
    myUrls.add(url);
  }

  public JpsUrlList createCopy() {
    JpsUrlList copy = new JpsUrlList();
    copy.myUrls.addAll(myUrls);
    return copy;
  }
}
