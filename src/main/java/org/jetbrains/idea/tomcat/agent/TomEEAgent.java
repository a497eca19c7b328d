/*
 * Connects to a TomEE server's remote deployer over JNDI and uses it to deploy, undeploy and check
 * applications. doConnect looks up the deployer once and caches it in a field that the deploy,
 * lookup and undeploy methods all read, so a connect must succeed before they are called. Undeploy
 * and the deployed check share findDeployment to match a name against the server's list of apps.
 * Naming and client runtime failures are wrapped in SimpleAgentException.
 */
package org.jetbrains.idea.tomcat.agent;

import com.intellij.javaee.oss.agent.ParametersMap;
import com.intellij.javaee.oss.agent.SimpleAgentBase;
import com.intellij.javaee.oss.agent.SimpleAgentException;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Properties;

import javax.management.JMException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.apache.openejb.OpenEJBException;
import org.apache.openejb.assembler.Deployer;
import org.apache.openejb.assembler.classic.AppInfo;
import org.apache.openejb.client.ClientRuntimeException;
import org.apache.openejb.client.RemoteInitialContextFactory;

public class TomEEAgent extends SimpleAgentBase{
  /**
   * Null until doConnect succeeds; later connects reuse it instead of repeating the JNDI lookup.
   */
  private Deployer myDeployer;

  @Override
  protected boolean doConnect() throws IOException, JMException, SimpleAgentException {
    if (myDeployer == null) {
      Properties props = new Properties();
      props.setProperty("java.naming.factory.initial", RemoteInitialContextFactory.class.getName());
      props.setProperty("java.naming.provider.url", new URL("http", getHost(), getPort(),  "/tomee/ejb").toExternalForm());

      try {
        InitialContext context = new InitialContext(props);
        myDeployer = (Deployer) context.lookup("openejb/DeployerBusinessRemote");
      }
      catch (NamingException e) {
        throw new SimpleAgentException(e);
      }
      catch (ClientRuntimeException e) {
        throw new SimpleAgentException(e);
      }
    }

    // Returns true whenever no exception was thrown, including when the deployer was already
    // cached.
    return true;
  }

  protected void doDeploy(String deploymentName, final File source, final ParametersMap deployParameters)
    throws IOException, JMException, SimpleAgentException {
    try {
      final String path = source.getAbsolutePath();
      // Boolean.parseBoolean gives false for null or any value other than "true" in any case, so a
      // missing flag takes the plain deploy branch.
      if (Boolean.parseBoolean(deployParameters.get("use.context.root"))) {
        final Properties properties = new Properties();
        // The context root is keyed by the archive's file name, so it applies only to this
        // deployment.
        properties.setProperty("webapp." + source.getName() + ".context-root", deployParameters.get("context.root"));
        myDeployer.deploy(path, properties);
      }
      else {
        myDeployer.deploy(path);
      }
    }
    catch (OpenEJBException e) {
      throw new SimpleAgentException(e);
    }
    catch (ClientRuntimeException e) {
      throw new SimpleAgentException(e);
    }
  }

  /**
   * Returns null when no deployed app matches, which callers treat as not deployed.
   */
  private AppInfo findDeployment(String name) throws SimpleAgentException {
    try {
      for (final AppInfo info : myDeployer.getDeployedApps()) {
        // Matches the given name against each app's deployed path (a war's is where the server
        // unpacked it), so callers must pass the same string that deploy used as the path.
        if (name.equals(info.path) || name.equals(info.path + ".war")) {
          return info;
        }
      }
    }
    catch (ClientRuntimeException e) {
      throw new SimpleAgentException(e);
    }
    return null;
  }

  protected void doUndeploy(String deploymentName) throws IOException, JMException, SimpleAgentException {
    final AppInfo deployed = findDeployment(deploymentName);
    // Undeploying something that is not deployed is a silent no-op rather than an error.
    if (deployed == null) {
      return;
    }

    try {
      // Uses the server's recorded path rather than the caller's name, which may carry the ".war"
      // suffix.
      myDeployer.undeploy(deployed.path);
    }
    catch (OpenEJBException e) {
      throw new SimpleAgentException(e);
    }
    catch (ClientRuntimeException e) {
      throw new SimpleAgentException(e);
    }
  }

  protected boolean doIsDeployed(String deploymentName) throws IOException, JMException, SimpleAgentException {
    return findDeployment(deploymentName) != null;
  }

  /**
   * Empty, so the cached deployer is not cleared here.
   */
  public void destroy() {
  }
}
