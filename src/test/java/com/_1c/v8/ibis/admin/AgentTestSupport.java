/*
 * Gives each test a fresh StandInAgent and a connection to it, and closes every connection opened
 * through connect() before stopping the agent.
 */
package com._1c.v8.ibis.admin;

import com._1c.v8.ibis.internal.admin.AgentAdminConnector;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.After;
import org.junit.Before;

import standin.agent.StandInAgent;

/**
 * Starts a stand-in agent for each test and opens connections to it through the connector.
 */
public abstract class AgentTestSupport {

    protected StandInAgent agent;

    protected IAgentAdminConnection connection;

    /**
     * Records each connection made by connect(), so stopAgent can close it even when a test fails
     * partway.
     */
    private final List<IAgentAdminConnection> opened = new ArrayList<>();

    @Before
    public void startAgent() throws Exception {
        // start(0) is paired with getPort() in connect(), so the tests reach whatever port the
        // agent reports.
        agent = new StandInAgent().start(0);
        connection = connect();
    }

    @After
    public void stopAgent() throws Exception {
        for (IAgentAdminConnection c : opened) {
            c.close();
        }
        agent.stop();
    }

    protected IAgentAdminConnection connect() {
        IAgentAdminConnection c = AgentAdminConnector.connect("localhost", agent.getPort());
        opened.add(c);
        return c;
    }

    protected UUID regCluster(String name) {
        ClusterInfo cluster = new ClusterInfo();
        cluster.setName(name);
        cluster.setHostName("localhost");
        cluster.setMainPort(1541);
        // Registers a cluster with a fixed host and port and returns the id the agent assigns.
        return connection.regCluster(cluster);
    }
}
