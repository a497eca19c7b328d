// Stand-in for the IDE's server-agent runner: the failure an agent reports to it.
package com.intellij.javaee.oss.agent;

public class SimpleAgentException extends Exception {
  public SimpleAgentException(Throwable cause) {
    super(cause);
  }
}
