// Stand-in for the IDE platform's virtual file.
package com.intellij.openapi.vfs;

import com.intellij.openapi.fileTypes.FileType;
import com.intellij.openapi.fileTypes.FileTypeManager;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class VirtualFile {
  private final File myFile;
  private final String myName;
  private final CharSequence myContent;

  public VirtualFile(File file) {
    myFile = file.getAbsoluteFile().toPath().normalize().toFile();
    myName = myFile.getName();
    myContent = null;
  }

  public VirtualFile(String name, CharSequence content) {
    myFile = null;
    myName = name;
    myContent = content;
  }

  public String getName() {
    return myName;
  }

  public String getExtension() {
    int dot = myName.lastIndexOf('.');
    return dot < 0 ? null : myName.substring(dot + 1);
  }

  public String getPath() {
    return myFile == null ? myName : myFile.getPath().replace(File.separatorChar, '/');
  }

  public boolean isDirectory() {
    return myFile != null && myFile.isDirectory();
  }

  public VirtualFile getParent() {
    File parent = myFile == null ? null : myFile.getParentFile();
    return parent == null ? null : new VirtualFile(parent);
  }

  public VirtualFile[] getChildren() {
    File[] files = myFile == null ? null : myFile.listFiles();
    if (files == null) return new VirtualFile[0];
    Arrays.sort(files);
    return Arrays.stream(files).map(VirtualFile::new).toArray(VirtualFile[]::new);
  }

  public VirtualFile findFileByRelativePath(String relativePath) {
    if (myFile == null) return null;
    File file = new File(myFile, relativePath);
    return file.exists() ? new VirtualFile(file) : null;
  }

  public byte[] contentsToByteArray() throws IOException {
    return myFile == null ? myContent.toString().getBytes(StandardCharsets.UTF_8) : Files.readAllBytes(myFile.toPath());
  }

  /**
   * Can give null for an unknown extension, because the stub manager does; the platform always
   * gives a file type.
   */
  public FileType getFileType() {
    return FileTypeManager.getInstance().getFileTypeByFileName(myName);
  }

  public boolean equals(Object o) {
    return o instanceof VirtualFile && (myFile != null ? myFile.equals(((VirtualFile)o).myFile) : this == o);
  }

  public int hashCode() {
    return myFile != null ? myFile.hashCode() : System.identityHashCode(this);
  }

  public String toString() {
    return getPath();
  }
}
