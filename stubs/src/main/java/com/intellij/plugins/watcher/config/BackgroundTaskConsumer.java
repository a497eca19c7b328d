// Stand-in for the file-watcher support's template of a watcher task.
package com.intellij.plugins.watcher.config;

import com.intellij.openapi.project.Project;
import com.intellij.plugins.watcher.model.TaskOptions;
import com.intellij.psi.PsiFile;

import java.io.File;

public abstract class BackgroundTaskConsumer {
  public abstract boolean isAvailable(PsiFile file);

  public abstract TaskOptions getOptionsTemplate();

  public void additionalConfiguration(Project project, TaskOptions taskOptions) {
  }

  public static String findExecutableInPath(String name) {
    for (String dir : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator)) {
      File file = new File(dir, name);
      if (!dir.isEmpty() && file.isFile() && file.canExecute()) return file.getAbsolutePath();
    }
    return null;
  }
}
