// Stand-in for the IDE platform's project.
package com.intellij.openapi.project;

import com.intellij.openapi.vfs.VirtualFile;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Project {
  private final List<VirtualFile> myRoots;
  private final Map<Class<?>, Object> myServices = new ConcurrentHashMap<>();

  public Project(List<VirtualFile> roots) {
    myRoots = new ArrayList<>(roots);
  }

  public List<VirtualFile> getRoots() {
    return myRoots;
  }

  public List<VirtualFile> getAllFiles() {
    Set<VirtualFile> result = new LinkedHashSet<>();
    for (VirtualFile root : myRoots) collect(root, result);
    return new ArrayList<>(result);
  }

  private static void collect(VirtualFile file, Set<VirtualFile> result) {
    if (!file.isDirectory()) result.add(file);
    for (VirtualFile child : file.getChildren()) collect(child, result);
  }

  /**
   * Any class with a public Project constructor is created on first request; the platform serves
   * only services declared in plugin.xml.
   */
  public <T> T getService(Class<T> serviceClass) {
    return serviceClass.cast(myServices.computeIfAbsent(serviceClass, k -> {
      try {
        return k.getConstructor(Project.class).newInstance(this);
      }
      catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot create " + k, e);
      }
    }));
  }
}
