// Stand-in for the IDE platform's project.
package com.intellij.openapi.project;

import com.intellij.openapi.vfs.VirtualFile;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

public class Project {
  private final List<VirtualFile> myRoots;
  private final Map<Class<?>, Object> myServices = new ConcurrentHashMap<>();

  public Project(@NotNull List<VirtualFile> roots) {
    myRoots = new ArrayList<>(roots);
  }

  @NotNull
  public List<VirtualFile> getRoots() {
    return myRoots;
  }

  @NotNull
  public List<VirtualFile> getAllFiles() {
    Set<VirtualFile> result = new LinkedHashSet<>();
    for (VirtualFile root : myRoots) collect(root, result);
    return new ArrayList<>(result);
  }

  private static void collect(VirtualFile file, Set<VirtualFile> result) {
    if (!file.isDirectory()) result.add(file);
    for (VirtualFile child : file.getChildren()) collect(child, result);
  }

  @NotNull
  public <T> T getService(@NotNull Class<T> serviceClass) {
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
