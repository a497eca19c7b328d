/*
 * After a completion item is inserted, appends "()" at its end and places the caret between the
 * parentheses.
 */
package org.jetbrains.plugins.sass.completion;

import com.intellij.codeInsight.completion.InsertHandler;
import com.intellij.codeInsight.completion.InsertionContext;
import com.intellij.codeInsight.lookup.LookupElement;

import org.jetbrains.annotations.NotNull;

public class AddParenthesesInsertHandler implements InsertHandler<LookupElement> {
  public void handleInsert(@NotNull InsertionContext context, @NotNull LookupElement item) {
    final int offset = context.getTailOffset();
    context.getEditor().getDocument().insertString(offset, "()");
    // For example, with tail offset 10, '(' lands at 10 and ')' at 11, and the caret moves to 11,
    // between them.
    context.getEditor().getCaretModel().moveToOffset(offset + 1);
  }
}
