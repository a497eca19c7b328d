/*
 * Runs every annotator and local inspection registered for a file's language over each file under
 * the given roots. Findings print as "path:line:column: severity: message". Both passes walk the
 * whole PSI tree depth-first and sort their findings by start offset, and report turns an offset
 * into a 1-based line and column using the file text.
 */
package examples;

import com.intellij.codeInsight.daemon.impl.AnnotationHolderImpl;
import com.intellij.codeInspection.LocalInspectionTool;
import com.intellij.codeInspection.LocalInspectionToolSession;
import com.intellij.codeInspection.ProblemDescriptor;
import com.intellij.codeInspection.ProblemsHolder;
import com.intellij.lang.LanguageAnnotators;
import com.intellij.lang.LanguageExtension;
import com.intellij.lang.annotation.Annotation;
import com.intellij.lang.annotation.Annotator;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementVisitor;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import org.jetbrains.annotations.NotNull;

public class InspectFiles {
  /**
   * Local inspection tools registered under this extension point name, looked up per language.
   */
  private static final LanguageExtension<LocalInspectionTool> LOCAL_INSPECTIONS = new LanguageExtension<>("com.intellij.localInspection");

  public static void main(String[] args) {
    List<VirtualFile> roots = new ArrayList<>();
    for (String arg : args) roots.add(new VirtualFile(new File(arg)));
    Project project = new Project(roots);
    Path base = Paths.get("").toAbsolutePath();
    for (VirtualFile file : project.getAllFiles()) {
      PsiFile psiFile = PsiManager.getInstance(project).findFile(file);
      if (psiFile == null) continue;
      // Paths are printed relative to the working directory.
      String path = base.relativize(Paths.get(file.getPath())).toString();
      String text = psiFile.getText();
      for (Annotation annotation : annotate(psiFile)) {
        // An annotation without a message is reported by its text attributes instead.
        String message = annotation.getMessage() != null ? annotation.getMessage() : String.valueOf(annotation.getTextAttributes());
        report(path, text, annotation.getStartOffset(), annotation.getSeverity().getName(), message);
      }
      for (ProblemDescriptor problem : inspect(psiFile)) {
        // Inspection problems are always reported with the severity "warning".
        report(path, text, offset(problem), "warning", problem.getDescriptionTemplate());
      }
    }
  }

  /**
   * Feeds each element to every annotator for the file's language, and all of them write into one
   * holder, which is itself the returned list. The sort is stable, so annotations at the same
   * offset keep their visit order.
   */
  @NotNull
  public static List<Annotation> annotate(@NotNull PsiFile file) {
    AnnotationHolderImpl holder = new AnnotationHolderImpl();
    List<Annotator> annotators = LanguageAnnotators.INSTANCE.allForLanguage(file.getLanguage());
    visit(file, element -> annotators.forEach(annotator -> annotator.annotate(element, holder)));
    holder.sort(Comparator.comparingInt(Annotation::getStartOffset));
    return holder;
  }

  /**
   * Each tool builds its own visitor and walks the whole tree, so a file is traversed once per
   * tool, with all problems collected in one holder.
   */
  @NotNull
  public static List<ProblemDescriptor> inspect(@NotNull PsiFile file) {
    ProblemsHolder holder = new ProblemsHolder(file);
    LocalInspectionToolSession session = new LocalInspectionToolSession() {};
    for (LocalInspectionTool tool : LOCAL_INSPECTIONS.allForLanguage(file.getLanguage())) {
      PsiElementVisitor visitor = tool.buildVisitor(holder, false, session);
      visit(file, element -> element.accept(visitor));
    }
    holder.getResults().sort(Comparator.comparingInt(InspectFiles::offset));
    return holder.getResults();
  }

  /**
   * Absolute file offset: the element's start plus the start of the problem range inside that
   * element.
   */
  private static int offset(ProblemDescriptor problem) {
    return problem.getPsiElement().getTextRange().getStartOffset() + problem.getTextRangeInElement().getStartOffset();
  }

  /**
   * Pre-order: a node first, then each child subtree from first to last sibling; the recursion
   * goes as deep as the tree.
   */
  private static void visit(PsiElement element, Consumer<PsiElement> action) {
    action.accept(element);
    for (PsiElement child = element.getFirstChild(); child != null; child = child.getNextSibling()) visit(child, action);
  }

  private static void report(String path, String text, int offset, String severity, String message) {
    String before = text.substring(0, offset);
    System.out.println(path + ":" + before.split("\n", -1).length + ":" + (offset - before.lastIndexOf('\n')) + ": " + severity.toLowerCase() + ": " + message);
  }
}
