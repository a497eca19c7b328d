/*
 * Integration tests that start one embedded TomEE container for the whole class, on a random HTTP
 * port bound to loopback, and drive a TomEEAgent against it. Each test opens its own agent through
 * connect. war builds a one-page archive in a per-test temporary folder. The archive's absolute
 * path serves as the deployment name passed to deploy, isDeployed and undeploy.
 */
package org.jetbrains.idea.tomcat.agent;

import com.intellij.javaee.oss.agent.ParametersMap;
import com.intellij.javaee.oss.agent.SimpleAgentException;
import org.apache.tomee.embedded.Configuration;
import org.apache.tomee.embedded.Container;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.*;

public class TomEEAgentTest {
  /**
   * Shared by every test; started once before the class runs and closed once after it.
   */
  private static Container ourContainer;
  private static int ourPort;

  @Rule
  public TemporaryFolder myTemp = new TemporaryFolder();

  @BeforeClass
  public static void startServer() {
    Configuration configuration = new Configuration().randomHttpPort().withEjbRemote(true)
      .property("connector.attributes.address", "127.0.0.1").property("openejb.system.apps", "true");
    configuration.setHost("127.0.0.1");
    ourContainer = new Container(configuration);
    // The port picked by randomHttpPort, which both the agent and the HTTP request use.
    ourPort = configuration.getHttpPort();
  }

  @AfterClass
  public static void stopServer() {
    ourContainer.close();
  }

  /**
   * Connects a new agent to loopback at the given port; any failure to connect propagates to the
   * caller, which the last test relies on.
   */
  private static TomEEAgent connect(int port) throws Exception {
    TomEEAgent agent = new TomEEAgent();
    agent.setServer("127.0.0.1", port);
    agent.connect();
    return agent;
  }

  /**
   * The archive holds only index.html with the body "hello " plus the name, which the deploy test
   * reads back over HTTP.
   */
  private File war(String name) throws Exception {
    File war = myTemp.newFile(name + ".war");
    try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(war))) {
      out.putNextEntry(new ZipEntry("index.html"));
      out.write(("hello " + name).getBytes(StandardCharsets.UTF_8));
    }
    return war;
  }

  @Test
  public void deployAtContextRootThenUndeploy() throws Exception {
    TomEEAgent agent = connect(ourPort);
    File war = war("sample");
    String name = war.getAbsolutePath();
    ParametersMap parameters = new ParametersMap();
    parameters.put("use.context.root", "true");
    // With use.context.root set, the page is expected under /custom-root, as the request below
    // checks.
    parameters.put("context.root", "/custom-root");
    agent.deploy(name, war, parameters);
    assertTrue(agent.isDeployed(name));

    // The response body must equal what war wrote for the name sample.
    HttpURLConnection connection = (HttpURLConnection)new URL("http", "127.0.0.1", ourPort, "/custom-root/index.html").openConnection();
    try (InputStream in = connection.getInputStream()) {
      assertEquals("hello sample", new String(in.readAllBytes(), StandardCharsets.UTF_8));
    }

    agent.undeploy(name);
    assertFalse(agent.isDeployed(name));
  }

  @Test
  public void undeployOfWhatIsNotDeployedDoesNothing() throws Exception {
    TomEEAgent agent = connect(ourPort);
    String name = war("never").getAbsolutePath();
    // Undeploying a name that was never deployed must not throw.
    agent.undeploy(name);
    assertFalse(agent.isDeployed(name));
  }

  @Test(expected = SimpleAgentException.class)
  public void connectWhereNoServerListensFails() throws Exception {
    int port;
    // Binding port 0 yields a free port; closing the socket before connecting leaves nothing
    // listening there, so connect must fail.
    try (ServerSocket socket = new ServerSocket(0)) {
      port = socket.getLocalPort();
    }
    connect(port);
  }
}
