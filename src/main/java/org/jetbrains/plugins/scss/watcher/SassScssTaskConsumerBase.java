/*
 * Configures a file-watcher background task that compiles one language's files to CSS with a
 * Sass-style executable. isAvailable limits the task to files of the configured file type.
 * getOptionsTemplate builds default options from IDE macro placeholders. additionalConfiguration
 * then fills in the program via findExecutableInPath, using the executable name given to the
 * constructor.
 */
package org.jetbrains.plugins.scss.watcher;

import com.intellij.ide.macro.FileDirMacro;
import com.intellij.ide.macro.FileNameMacro;
import com.intellij.ide.macro.FileNameWithoutExtension;
import com.intellij.openapi.fileTypes.LanguageFileType;
import com.intellij.openapi.project.Project;
import com.intellij.plugins.watcher.config.BackgroundTaskConsumer;
import com.intellij.plugins.watcher.model.TaskOptions;
import com.intellij.psi.PsiBundle;
import com.intellij.psi.PsiFile;

import org.jetbrains.annotations.NotNull;

public class SassScssTaskConsumerBase extends BackgroundTaskConsumer {
  private final LanguageFileType myFileType;
  private final String myExecutableName;
  private final String myDescription;

  public SassScssTaskConsumerBase(LanguageFileType fileType, String executableName, String description) {
    myFileType = fileType;
    myExecutableName = executableName;
    myDescription = description;
  }

  @Override
  public boolean isAvailable(PsiFile file) {
    // Compares by reference, so only the exact file type instance passed to the constructor
    // matches.
    return file.getFileType() == myFileType;
  }

  @NotNull
  @Override
  public TaskOptions getOptionsTemplate() {
    TaskOptions taskOptions = new TaskOptions();
    taskOptions.setName(myFileType.getLanguage().getDisplayName());
    taskOptions.setDescription(myDescription);
    taskOptions.setFileExtension(myFileType.getDefaultExtension());
    taskOptions.setScopeName(PsiBundle.message("psi.search.scope.project"));
    // "input:output" pair for the sass --update argument
    final String file2css = "$" + new FileNameMacro().getName() + "$:$" + new FileNameWithoutExtension().getName() + "$.css";
    taskOptions.setArguments("--no-cache --update " + file2css);
    // Uses the same expansion as the output half of file2css, so the declared output names the
    // file that sass writes.
    taskOptions.setOutput("$" + new FileNameWithoutExtension().getName() + "$.css");
    // The working directory is the source file's directory, so the bare file names in the
    // arguments resolve beside it.
    taskOptions.setWorkingDir("$" + new FileDirMacro().getName() + "$");
    return taskOptions;
  }

  @Override
  public void additionalConfiguration(@NotNull Project project, @NotNull TaskOptions taskOptions) {
    // Runs the inherited configuration first, then sets the program.
    super.additionalConfiguration(project, taskOptions);
    taskOptions.setProgram(findExecutableInPath(myExecutableName));
  }

}
