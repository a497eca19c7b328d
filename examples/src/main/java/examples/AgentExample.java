/*
 * Deploys an archive to a server through the TomEE agent, then undeploys it, printing the deployed
 * status after each step. A fourth argument, when given, sets the context root.
 */
package examples;

import com.intellij.javaee.oss.agent.ParametersMap;
import org.jetbrains.idea.tomcat.agent.TomEEAgent;

import java.io.File;

public class AgentExample {
  public static void main(String[] args) throws Exception {
    if (args.length < 3) {
      System.err.println("usage: AgentExample host port archive [context-root]");
      System.exit(2);
    }
    File archive = new File(args[2]);
    String name = archive.getAbsolutePath();
    ParametersMap parameters = new ParametersMap();
    if (args.length > 3) {
      parameters.put("use.context.root", "true");
      parameters.put("context.root", args[3]);
    }

    TomEEAgent agent = new TomEEAgent();
    agent.setServer(args[0], Integer.parseInt(args[1]));
    agent.connect();
    // The absolute archive path is the deployment name, so the same string identifies the archive
    // in both status checks and in undeploy.
    agent.deploy(name, archive, parameters);
    System.out.println("deployed: " + agent.isDeployed(name));
    agent.undeploy(name);
    System.out.println("deployed: " + agent.isDeployed(name));
  }
}
