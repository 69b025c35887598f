/*
 * Runs the connection API from start to finish. It starts a StandInAgent with start(0), reads the
 * port back with getPort and connects. It then registers and authenticates an agent administrator,
 * registers a cluster, creates an infobase, registers a working server, opens a client and
 * registers a resource consumption counter, printing the listings along the way. It closes the
 * connection, then stops the agent.
 */
package example;

import com._1c.v8.ibis.admin.ClusterInfo;
import com._1c.v8.ibis.admin.IAgentAdminConnection;
import com._1c.v8.ibis.admin.IClusterInfo;
import com._1c.v8.ibis.admin.IPortRangeInfo;
import com._1c.v8.ibis.admin.InfoBaseInfo;
import com._1c.v8.ibis.admin.PortRangeInfo;
import com._1c.v8.ibis.admin.RegUserInfo;
import com._1c.v8.ibis.admin.ResourceConsumptionCounter;
import com._1c.v8.ibis.admin.WorkingServerInfo;
import com._1c.v8.ibis.internal.admin.AgentAdminConnector;

import java.util.Collections;
import java.util.UUID;

import standin.agent.StandInAgent;

/**
 * Starts the stand-in agent, connects to it and runs a few administration jobs.
 */
public final class AdminExample {

    /**
     * Declares throws Exception, so any refused call ends the run with the exception's stack
     * trace.
     */
    public static void main(String[] args) throws Exception {
        StandInAgent agent = new StandInAgent().start(0);
        IAgentAdminConnection connection = AgentAdminConnector.connect("localhost", agent.getPort());
        System.out.println("Connected, version " + connection.getVersion() + ", agent " + connection.getAgentVersion());

        // The administrator is registered before authenticateAgent logs in with the same name and
        // password.
        connection.regAgentAdmin(new RegUserInfo("admin", "Agent administrator", "secret", true, false, null));
        connection.authenticateAgent("admin", "secret");
        System.out.println("Agent administrators: " + connection.getAgentAdmins());

        ClusterInfo cluster = new ClusterInfo();
        cluster.setName("Main cluster");
        cluster.setHostName("localhost");
        cluster.setMainPort(1541);
        UUID clusterId = connection.regCluster(cluster);
        for (IClusterInfo info : connection.getClusters()) {
            System.out.println("Cluster: " + info);
        }
        System.out.println("Cluster administrators: " + connection.getClusterAdmins(clusterId));
        System.out.println("Cluster managers: " + connection.getClusterManagers(clusterId));

        InfoBaseInfo infobase = new InfoBaseInfo();
        infobase.setName("accounting");
        UUID infobaseId = connection.createInfoBase(clusterId, infobase, 0);
        System.out.println("Infobases: " + connection.getInfoBasesShort(clusterId));

        // The server is registered before openClient, which fails without one; the sessions and
        // locks printed next come from that client.
        WorkingServerInfo server = new WorkingServerInfo("Server 1", 1541);
        server.setHostName("localhost");
        server.setPortRanges(Collections.<IPortRangeInfo>singletonList(new PortRangeInfo(1591, 1560)));
        connection.regWorkingServer(clusterId, server);
        agent.openClient(clusterId, infobaseId, "alice", "ThinClient");
        System.out.println("Sessions: " + connection.getSessions(clusterId));
        System.out.println("Locks: " + connection.getLocks(clusterId));

        ResourceConsumptionCounter counter = new ResourceConsumptionCounter();
        counter.setName("users");
        connection.regResourceConsumptionCounter(clusterId, counter);
        System.out.println("Counter values: " + connection.getResourceConsumptionCounterValues(clusterId, "users", ""));

        // The connection is closed while the agent is still running, then the agent is stopped.
        connection.close();
        agent.stop();
    }
}
