/*
 * Lets Sass and SCSS files report the files they include, so that the include index can record
 * them. acceptFile admits only these two file types. getIncludeInfos reuses the CSS provider's
 * extraction of include entries. It then rewrites each entry's path so that its final file name
 * gets a leading underscore, which is the partial naming form.
 */
package org.jetbrains.plugins.sass.include;

import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.css.include.CssFileIncludeProvider;
import com.intellij.psi.impl.include.FileIncludeInfo;
import com.intellij.util.Function;
import com.intellij.util.containers.ContainerUtil;
import com.intellij.util.indexing.FileContent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.plugins.sass.SASSFileType;
import org.jetbrains.plugins.scss.SCSSFileType;

public class SassScssFileIncludeProvider extends CssFileIncludeProvider {
  @NotNull
  @Override
  public String getId() {
    return "SASS/SCSS";
  }

  @Override
  public boolean acceptFile(VirtualFile file) {
    // The comparison is by identity, so any other file type, plain CSS included, is left to other
    // providers.
    return file.getFileType() == SASSFileType.SASS || file.getFileType() == SCSSFileType.SCSS;
  }

  @NotNull
  @Override
  public FileIncludeInfo[] getIncludeInfos(FileContent inputData) {
    final FileIncludeInfo[] infos = super.getIncludeInfos(inputData);
    // FileIncludeInfo.EMPTY is passed as the array to return when the mapped result would be
    // empty.
    return ContainerUtil.map(infos,
                             new Function<FileIncludeInfo, FileIncludeInfo>() {
                               @Override
                               public FileIncludeInfo fun(FileIncludeInfo info) {
                                 String path = info.path;
                                 final String fileName = info.fileName;
                                 // If the path does not end with the file name, it is kept
                                 // unchanged. For example, "mixins/colors" with file name "colors"
                                 // becomes "mixins/" + "_" + "colors", giving "mixins/_colors".
                                 if (path.endsWith(fileName)) {
                                   path = path.substring(0, path.length() - fileName.length()) + "_" + fileName;
                                 }
                                 return new FileIncludeInfo(path);
                               }
                             },
                             FileIncludeInfo.EMPTY);
  }
}
