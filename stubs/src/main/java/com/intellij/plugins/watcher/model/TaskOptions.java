// Stand-in for the file-watcher support's task settings.
package com.intellij.plugins.watcher.model;

public class TaskOptions {
  private String myName;
  private String myDescription;
  private String myFileExtension;
  private String myScopeName;
  private String myProgram;
  private String myArguments;
  private String myOutput;
  private String myWorkingDir;

  public void setName(String name) {
    myName = name;
  }

  public void setDescription(String description) {
    myDescription = description;
  }

  public void setFileExtension(String fileExtension) {
    myFileExtension = fileExtension;
  }

  public void setScopeName(String scopeName) {
    myScopeName = scopeName;
  }

  public String getProgram() {
    return myProgram;
  }

  public void setProgram(String program) {
    myProgram = program;
  }

  public void setArguments(String arguments) {
    myArguments = arguments;
  }

  public void setOutput(String output) {
    myOutput = output;
  }

  public void setWorkingDir(String workingDir) {
    myWorkingDir = workingDir;
  }

  public String toString() {
    return String.join("|", myName, myDescription, myFileExtension, myScopeName, myArguments, myOutput, myWorkingDir);
  }
}
