// Stand-in for the IDE platform's parse builder.
package com.intellij.lang.impl;

import com.intellij.lang.ASTFactory;
import com.intellij.lang.ASTNode;
import com.intellij.lang.Language;
import com.intellij.lang.LanguageASTFactory;
import com.intellij.lang.ParserDefinition;
import com.intellij.lang.PsiBuilder;
import com.intellij.lexer.Lexer;
import com.intellij.psi.TokenType;
import com.intellij.psi.impl.source.tree.CompositeElement;
import com.intellij.psi.impl.source.tree.PsiErrorElementImpl;
import com.intellij.psi.tree.IElementType;
import com.intellij.psi.tree.ILazyParseableElementType;
import com.intellij.psi.tree.TokenSet;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class PsiBuilderImpl implements PsiBuilder {
  private final CharSequence myText;
  private final ASTFactory myFactory;
  private final TokenSet mySkipped;
  private final List<IElementType> myTypes = new ArrayList<>();
  private final List<Integer> myStarts = new ArrayList<>();
  private final List<Object> myProduction = new ArrayList<>();
  private int myCurrent;

  public PsiBuilderImpl(ParserDefinition definition, Lexer lexer, CharSequence text) {
    myText = text;
    Language language = definition.getFileNodeType().getLanguage();
    ASTFactory factory = language == null ? null : LanguageASTFactory.INSTANCE.forLanguage(language);
    myFactory = factory != null ? factory : new ASTFactory();
    mySkipped = TokenSet.orSet(definition.getWhitespaceTokens(), definition.getCommentTokens());
    lexer.start(text);
    while (lexer.getTokenType() != null) {
      myTypes.add(lexer.getTokenType());
      myStarts.add(lexer.getTokenStart());
      lexer.advance();
    }
    myStarts.add(text.length());
  }

  private void skipWhitespace() {
    while (myCurrent < myTypes.size() && mySkipped.contains(myTypes.get(myCurrent))) myCurrent++;
  }

  public Marker mark() {
    skipWhitespace();
    StartMarker marker = new StartMarker(myCurrent);
    myProduction.add(marker);
    return marker;
  }

  public void error(String message) {
    mark().error(message);
  }

  public void advanceLexer() {
    skipWhitespace();
    if (myCurrent < myTypes.size()) myCurrent++;
  }

  public IElementType getTokenType() {
    skipWhitespace();
    return myCurrent < myTypes.size() ? myTypes.get(myCurrent) : null;
  }

  public String getTokenText() {
    return getTokenType() == null ? null : text(myCurrent, myCurrent + 1).toString();
  }

  public IElementType lookAhead(int steps) {
    skipWhitespace();
    for (int index = myCurrent; index < myTypes.size(); index++) {
      if (!mySkipped.contains(myTypes.get(index)) && steps-- == 0) return myTypes.get(index);
    }
    return null;
  }

  public boolean eof() {
    return getTokenType() == null;
  }

  private CharSequence text(int from, int to) {
    return myText.subSequence(myStarts.get(from), myStarts.get(to));
  }

  public ASTNode getTreeBuilt() {
    CompositeElement root = createComposite((StartMarker)myProduction.get(0), 0, myTypes.size());
    Deque<CompositeElement> stack = new ArrayDeque<>();
    stack.push(root);
    int leaf = 0;
    for (Object item : myProduction.subList(1, myProduction.size())) {
      if (item instanceof StartMarker) {
        StartMarker marker = (StartMarker)item;
        if (marker.myType == null) throw new IllegalStateException("Marker not done: " + marker.myLexIndex);
        leaf = addLeaves(stack.peek(), leaf, marker.myLexIndex);
        CompositeElement node = createComposite(marker, marker.myLexIndex, marker.myEnd);
        stack.peek().rawAddChildren(node);
        stack.push(node);
      }
      else if (stack.size() > 1) {
        leaf = addLeaves(stack.pop(), leaf, (Integer)item);
      }
    }
    addLeaves(root, leaf, myTypes.size());
    return root;
  }

  private CompositeElement createComposite(StartMarker marker, int from, int to) {
    if (marker.myMessage != null) return new PsiErrorElementImpl(marker.myMessage);
    if (marker.myType instanceof ILazyParseableElementType) {
      return myFactory.createLazy((ILazyParseableElementType)marker.myType, text(from, to));
    }
    return myFactory.createComposite(marker.myType);
  }

  private int addLeaves(CompositeElement parent, int from, int to) {
    for (int i = from; i < to; i++) {
      parent.rawAddChildren(myFactory.createLeaf(myTypes.get(i), text(i, i + 1)));
    }
    return Math.max(from, to);
  }

  private class StartMarker implements Marker {
    private final int myLexIndex;
    private IElementType myType;
    private String myMessage;
    private int myEnd;

    private StartMarker(int lexIndex) {
      myLexIndex = lexIndex;
    }

    public void drop() {
      myProduction.remove(this);
    }

    public void rollbackTo() {
      myCurrent = myLexIndex;
      myProduction.subList(myProduction.indexOf(this), myProduction.size()).clear();
    }

    public void done(IElementType type) {
      myType = type;
      myEnd = myCurrent;
      while (myEnd > myLexIndex && mySkipped.contains(myTypes.get(myEnd - 1))) myEnd--;
      myProduction.add(myEnd);
    }

    public void error(String message) {
      myMessage = message;
      done(TokenType.ERROR_ELEMENT);
    }
  }
}
