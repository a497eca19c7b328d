// Stand-in for the IDE's server-agent runner: the base class of the agents it drives.
package com.intellij.javaee.oss.agent;

import java.io.File;
import java.io.IOException;

import javax.management.JMException;

public abstract class SimpleAgentBase {
  private String myHost;
  private int myPort;

  public void setServer(String host, int port) {
    myHost = host;
    myPort = port;
  }

  protected String getHost() {
    return myHost;
  }

  protected int getPort() {
    return myPort;
  }

  public boolean connect() throws IOException, JMException, SimpleAgentException {
    return doConnect();
  }

  public void deploy(String deploymentName, File source, ParametersMap deployParameters)
    throws IOException, JMException, SimpleAgentException {
    doDeploy(deploymentName, source, deployParameters);
  }

  public void undeploy(String deploymentName) throws IOException, JMException, SimpleAgentException {
    doUndeploy(deploymentName);
  }

  public boolean isDeployed(String deploymentName) throws IOException, JMException, SimpleAgentException {
    return doIsDeployed(deploymentName);
  }

  protected abstract boolean doConnect() throws IOException, JMException, SimpleAgentException;

  protected abstract void doDeploy(String deploymentName, File source, ParametersMap deployParameters)
    throws IOException, JMException, SimpleAgentException;

  protected abstract void doUndeploy(String deploymentName) throws IOException, JMException, SimpleAgentException;

  protected abstract boolean doIsDeployed(String deploymentName) throws IOException, JMException, SimpleAgentException;
}
