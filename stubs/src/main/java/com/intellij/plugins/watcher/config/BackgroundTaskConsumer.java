// Stand-in for the file-watcher support's template of a watcher task.
package com.intellij.plugins.watcher.config;

import com.intellij.openapi.project.Project;
import com.intellij.plugins.watcher.model.TaskOptions;
import com.intellij.psi.PsiFile;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BackgroundTaskConsumer {
  public abstract boolean isAvailable(PsiFile file);

  @NotNull
  public abstract TaskOptions getOptionsTemplate();

  public void additionalConfiguration(@NotNull Project project, @NotNull TaskOptions taskOptions) {
  }

  @Nullable
  public static String findExecutableInPath(@NotNull String name) {
    for (String dir : System.getenv().getOrDefault("PATH", "").split(File.pathSeparator)) {
      File file = new File(dir, name);
      if (!dir.isEmpty() && file.isFile() && file.canExecute()) return file.getAbsolutePath();
    }
    return null;
  }
}
