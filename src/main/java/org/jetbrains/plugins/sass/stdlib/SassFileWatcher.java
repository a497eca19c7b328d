/*
 * Per-module service that adds the Sass standard library stubs to a module as a library
 * dependency, either when called directly or once a Sass or SCSS file is created while watching.
 * start registers a file-creation listener unless the module is disposed, and stop unregisters it;
 * the listener is held in an atomic reference so that at most one is registered at a time. The
 * shared handled flag marks the module as dealt with, after which the listener and
 * isModuleAlreadyHandled do no further work.
 */
package org.jetbrains.plugins.sass.stdlib;

import com.intellij.openapi.application.ApplicationManager;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleServiceManager;
import com.intellij.openapi.roots.DependencyScope;
import com.intellij.openapi.roots.LibraryOrderEntry;
import com.intellij.openapi.roots.ModifiableModelsProvider;
import com.intellij.openapi.roots.ModifiableRootModel;
import com.intellij.openapi.roots.ModuleRootManager;
import com.intellij.openapi.roots.libraries.Library;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.vfs.VirtualFileAdapter;
import com.intellij.openapi.vfs.VirtualFileEvent;
import com.intellij.openapi.vfs.VirtualFileListener;
import com.intellij.openapi.vfs.VirtualFileManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.plugins.sass.SASSFileType;
import org.jetbrains.plugins.scss.SCSSFileType;

public class SassFileWatcher {
  /**
   * Once true it stays true: isModuleAlreadyHandled returns early before writing it, and only the
   * listener or a positive lookup sets it.
   */
  private final AtomicBoolean handled = new AtomicBoolean(false);
  private final AtomicReference<VirtualFileListener> fileCreatedListener = new AtomicReference<VirtualFileListener>();
  private final Module myModule;
  private final ModuleRootManager myModuleRootManager;
  private final VirtualFileManager myVirtualFileManager;

  public SassFileWatcher(Module module, ModuleRootManager moduleRootManager, VirtualFileManager virtualFileManager) {
    myModule = module;
    myModuleRootManager = moduleRootManager;
    myVirtualFileManager = virtualFileManager;
  }

  public static SassFileWatcher getInstance(Module module) {
    return ModuleServiceManager.getService(module, SassFileWatcher.class);
  }

  public void start() {
    if (!myModule.isDisposed()) {
      enableWatchers();
    }
  }

  public void stop() {
    // getAndSet clears the slot atomically, so concurrent stop calls remove the listener at most
    // once and a later start can register a new one.
    VirtualFileListener currentListener = fileCreatedListener.getAndSet(null);
    if (currentListener != null) {
      myVirtualFileManager.removeVirtualFileListener(currentListener);
    }
  }

  private void enableWatchers() {
    final VirtualFileListener newListener = new VirtualFileAdapter() {
      @Override
      public void fileCreated(VirtualFileEvent event) {
        // The cheap get() filters most events, then getAndSet(true) lets only the first matching
        // event through, so attachment is scheduled at most once per watcher.
        if (event != null && !handled.get() && isSassFileAdded(event) && !handled.getAndSet(true)) {
          // Attachment is deferred to the application's event queue instead of running inside the
          // file event callback.
          ApplicationManager.getApplication().invokeLater(new Runnable() {
            public void run() {attachStdlibToModule(false);}
          });
        }
      }
    };

    // If a listener is already registered, compareAndSet fails and the new one is dropped without
    // being added to the file manager.
    if (fileCreatedListener.compareAndSet(null, newListener)) {
      myVirtualFileManager.addVirtualFileListener(newListener);
    }
  }

  public boolean isModuleAlreadyHandled(boolean forceStdlibInclusion) {
    if (handled.get()) return true;

    // With no library returned, false is reported and handled is left unchanged, so the check is
    // repeated on the next call.
    Library sassLibrary = SassScssStdlibInclusionContext.addSassStdlibStubs(forceStdlibInclusion);
    if (sassLibrary != null) {
      final ModifiableModelsProvider modifiableModelsProvider = ModifiableModelsProvider.SERVICE.getInstance();
      final ModifiableRootModel moduleModifiableModel = myModuleRootManager.getModifiableModel();

      boolean result = moduleModifiableModel.findLibraryOrderEntry(sassLibrary) != null;
      // The model is only read here, so it is disposed rather than committed, leaving the module's
      // roots untouched.
      modifiableModelsProvider.disposeModuleModifiableModel(moduleModifiableModel);

      handled.set(result);
      return result;
    }
    else {
      return false;
    }
  }

  public void attachStdlibToModule(boolean forceStdlibInclusion) {
    Library sassLibrary = SassScssStdlibInclusionContext.addSassStdlibStubs(forceStdlibInclusion);
    if (sassLibrary != null) {
      final ModifiableModelsProvider modifiableModelsProvider = ModifiableModelsProvider.SERVICE.getInstance();
      final ModifiableRootModel moduleModifiableModel = myModuleRootManager.getModifiableModel();

      // if module does not have the stdlib library attached
      LibraryOrderEntry existingEntry = moduleModifiableModel.findLibraryOrderEntry(sassLibrary);
      if (existingEntry == null) {
        LibraryOrderEntry orderEntry = moduleModifiableModel.addLibraryEntry(sassLibrary);
        orderEntry.setScope(DependencyScope.PROVIDED);
        // The commit is queued and wrapped in a write action because changing a module's root
        // model needs write access; the modifiable model stays open until that runnable runs.
        ApplicationManager.getApplication().invokeLater(new Runnable() {
          public void run() {
            ApplicationManager.getApplication().runWriteAction(new Runnable() {
              public void run() {modifiableModelsProvider.commitModuleModifiableModel(moduleModifiableModel);}
            });
          }
        });
      }
      else {
        // just reset module model state
        modifiableModelsProvider.disposeModuleModifiableModel(moduleModifiableModel);
      }
    }
  }

  /**
   * A created file counts only when its file type is exactly the Sass or SCSS type instance.
   */
  private static boolean isSassFileAdded(VirtualFileEvent event) {
    VirtualFile file = event.getFile();
    return SASSFileType.SASS == file.getFileType() || SCSSFileType.SCSS == file.getFileType();
  }
}
