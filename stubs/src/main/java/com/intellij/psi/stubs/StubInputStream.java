// Stand-in for the IDE platform's stub input stream.
package com.intellij.psi.stubs;

import com.intellij.util.io.StringRef;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class StubInputStream extends DataInputStream {
  public StubInputStream(InputStream in) {
    super(in);
  }

  public StringRef readName() throws IOException {
    // Reads a flag and then UTF text, unlike the platform's stream, which reads an index into a
    // shared name table.
    return readBoolean() ? StringRef.fromString(readUTF()) : null;
  }
}
