// Stand-in for the IDE platform's application.
package com.intellij.openapi.application;

import com.intellij.openapi.util.Computable;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.jetbrains.annotations.NotNull;

public class Application {
  private final ReentrantReadWriteLock myLock = new ReentrantReadWriteLock();

  public <T> T runReadAction(@NotNull Computable<T> computation) {
    myLock.readLock().lock();
    try {
      return computation.compute();
    }
    finally {
      myLock.readLock().unlock();
    }
  }
}
