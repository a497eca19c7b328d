/*
 * Model element that holds a library collection for application servers, registered under the role
 * named application servers. The role is also the factory: its create method calls the private
 * no-arg constructor, which adds the libraries collection child to the container and wraps it. The
 * copy constructor instead looks up that child after super(original) has run. In both cases the
 * libraries are kept as a container child, and the field only gives typed access to them.
 */
package org.jetbrains.jps.javaee.model.impl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.jps.javaee.model.JpsApplicationServersTable;
import org.jetbrains.jps.model.JpsElementCollection;
import org.jetbrains.jps.model.JpsElementCreator;
import org.jetbrains.jps.model.JpsElementReference;
import org.jetbrains.jps.model.ex.JpsCompositeElementBase;
import org.jetbrains.jps.model.ex.JpsElementChildRoleBase;
import org.jetbrains.jps.model.library.JpsLibraryCollection;
import org.jetbrains.jps.model.library.impl.JpsLibraryCollectionImpl;
import org.jetbrains.jps.model.library.impl.JpsLibraryRole;

public class JpsApplicationServersTableImpl extends JpsCompositeElementBase<JpsApplicationServersTableImpl> implements JpsApplicationServersTable {
  public static final JpsApplicationServersTableRole ROLE = new JpsApplicationServersTableRole();
  /**
   * Typed wrapper over the container's libraries child; the field holds no library list of its
   * own.
   */
  private final JpsLibraryCollection myLibraryCollection;
  
  
  private JpsApplicationServersTableImpl() {
    // setChild registers the child and returns it, and the returned child is what gets wrapped.
    myLibraryCollection = new JpsLibraryCollectionImpl(myContainer.setChild(JpsLibraryRole.LIBRARIES_COLLECTION_ROLE));
  }

  private JpsApplicationServersTableImpl(JpsCompositeElementBase<JpsApplicationServersTableImpl> original) {
    super(original);
    // getChild is used so the copy wraps the child in its own container rather than registering a
    // new one.
    myLibraryCollection = new JpsLibraryCollectionImpl(myContainer.getChild(JpsLibraryRole.LIBRARIES_COLLECTION_ROLE));
  }

  @NotNull
  @Override
  public JpsLibraryCollection getLibraryCollection() {
    return myLibraryCollection;
  }

  @NotNull
  @Override
  public JpsApplicationServersTableImpl createCopy() {
    return new JpsApplicationServersTableImpl(this);
  }

  @NotNull
  public JpsElementReference<JpsApplicationServersTable> createReference() {
    return new JpsApplicationServersTableReference();
  }

  /**
   * Acts as both the child role and the creator, so a table can be built through this role without
   * calling a constructor directly.
   */
  public static class JpsApplicationServersTableRole extends JpsElementChildRoleBase<JpsApplicationServersTable> implements JpsElementCreator<JpsApplicationServersTable> {
    public JpsApplicationServersTableRole() {
      super("application servers");
    }

    @NotNull
    @Override
    public JpsApplicationServersTable create() {
      // The only caller of the private no-arg constructor, so every table made this way starts
      // with its libraries child in place.
      return new JpsApplicationServersTableImpl();
    }
  }
}
