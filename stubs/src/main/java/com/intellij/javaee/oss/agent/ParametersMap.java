// Stand-in for the IDE's server-agent runner: the parameters it hands to an agent.
package com.intellij.javaee.oss.agent;

import java.util.HashMap;

public class ParametersMap extends HashMap<String, String> {
}
