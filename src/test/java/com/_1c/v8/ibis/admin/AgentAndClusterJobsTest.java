/*
 * Runs the agent admin connection against the StandInAgent from AgentTestSupport, covering version
 * negotiation and close, agent administrators, clusters and their administrators, and failed
 * connects. Extra connections from connect() show what a client may do before it authenticates,
 * and two tests lower the agent's maximum version to check fields that older versions leave out.
 */
package com._1c.v8.ibis.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com._1c.v8.ibis.internal.admin.AgentAdminConnector;
import com._1c.v8.ibis.service.V8ServiceException;
import com._1c.v8.ibis.service.V8UnsupportedServiceFormatException;

import java.net.ServerSocket;
import java.util.UUID;

import org.junit.Test;

/**
 * Jobs 1 to 3: connecting, agent administrators and clusters with their administrators.
 */
public class AgentAndClusterJobsTest extends AgentTestSupport {

    @Test
    public void connectAsksTheAgentVersionAndCloses() {
        // With nothing changed on the agent, the connection from startAgent reports protocol 10.0
        // and agent 8.3.16.
        assertEquals("10.0", connection.getVersion());
        assertEquals("8.3.16", connection.getAgentVersion());
        connection.close();
        assertThrows(IllegalStateException.class, () -> connection.getClusters());
    }

    @Test
    public void agentAdministrators() {
        // No administrator is registered yet, and at this point arbitrary credentials are
        // accepted.
        connection.authenticateAgent("anybody", "any");
        connection.regAgentAdmin(new RegUserInfo("admin", "first", "secret", true, false, null));

        IAgentAdminConnection other = connect();
        // Once an administrator exists, a fresh unauthenticated connection is refused, and a wrong
        // password also fails.
        assertThrows(AgentAdminException.class, () -> other.getAgentAdmins());
        assertThrows(AgentAdminException.class, () -> other.authenticateAgent("admin", "wrong"));
        other.authenticateAgent("admin", "secret");
        // Registering an existing name again replaces its entry in place, so there are still two
        // entries and the first has the new description.
        other.regAgentAdmin(new RegUserInfo("admin", "replaced", "secret", true, false, null));
        other.regAgentAdmin(new RegUserInfo("second", "", "pwd", true, false, null));
        assertEquals(2, other.getAgentAdmins().size());
        assertEquals("replaced", other.getAgentAdmins().get(0).getDescr());

        other.unregAgentAdmin("second");
        assertEquals(1, other.getAgentAdmins().size());
        AgentAdminException e = assertThrows(AgentAdminException.class, () -> other.unregAgentAdmin("second"));
        // Removing a name a second time fails with this exact message.
        assertEquals("Administrator not found: second", e.getMessage());
    }

    @Test
    public void clustersAndTheirAdministrators() {
        UUID clusterId = regCluster("Main");
        assertFalse(new UUID(0, 0).equals(clusterId));
        assertEquals("Main", connection.getClusterInfo(clusterId).getName());

        ClusterInfo update = new ClusterInfo(clusterId);
        update.setName("Renamed");
        update.setMainPort(2541);
        // Registering a ClusterInfo that carries an existing id updates that cluster and returns
        // the same id, so the count stays at one.
        assertEquals(clusterId, connection.regCluster(update));
        assertEquals(1, connection.getClusters().size());
        assertEquals(2541, connection.getClusters().get(0).getMainPort());

        connection.regClusterAdmin(clusterId, new RegUserInfo("boss", "", "pwd", true, false, null));
        IAgentAdminConnection other = connect();
        assertThrows(AgentAdminException.class, () -> other.getClusterAdmins(clusterId));
        // Cluster administrators guard the cluster the same way: a new connection has no access
        // before authenticate, and a wrong password fails.
        assertThrows(AgentAdminException.class, () -> other.authenticate(clusterId, "boss", "wrong"));
        other.authenticate(clusterId, "boss", "pwd");
        assertEquals("boss", other.getClusterAdmins(clusterId).get(0).getName());
        other.unregClusterAdmin(clusterId, "boss");
        assertTrue(other.getClusterAdmins(clusterId).isEmpty());

        connection.unregCluster(clusterId);
        assertTrue(connection.getClusters().isEmpty());
        assertThrows(AgentAdminException.class, () -> connection.getClusterInfo(clusterId));
    }

    @Test
    public void noCommonVersionIsRefused() {
        agent.setMaxVersion("2.0");
        // The agent is capped at 2.0 and shares no version with the connector, so connect fails
        // with V8UnsupportedServiceFormatException as the cause.
        AgentAdminException e = assertThrows(AgentAdminException.class, this::connect);
        assertTrue(e.getCause() instanceof V8UnsupportedServiceFormatException);
    }

    @Test
    public void connectingToNoAgentFails() throws Exception {
        int port;
        // Binding port 0 picks a free port, and the socket closes at the end of the block, so
        // nothing is listening when connect runs.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        AgentAdminException e = assertThrows(AgentAdminException.class,
            () -> AgentAdminConnector.connect("localhost", port));
        assertTrue(e.getCause() instanceof V8ServiceException);
    }

    @Test
    public void agentVersionComesFromTheFixedTableAtVersion7() {
        // At 7.0 the connection reports 8.3.14, although the agent was set to 8.3.99, so this
        // value does not come from the agent.
        agent.setMaxVersion("7.0").setAgentVersion("8.3.99");
        IAgentAdminConnection old = connect();
        assertEquals("7.0", old.getVersion());
        assertEquals("8.3.14", old.getAgentVersion());
    }

    @Test
    public void dumpFlagIsAbsentBelowVersion8() {
        ClusterInfo cluster = new ClusterInfo();
        cluster.setName("Dumping");
        cluster.setClusterRecyclingKillByMemoryWithDump(true);
        UUID clusterId = connection.regCluster(cluster);
        assertTrue(connection.getClusterInfo(clusterId).isClusterRecyclingKillByMemoryWithDump());

        // Only connections opened after this call negotiate 7.0, and the cluster was stored with
        // the flag set through the 10.0 connection.
        agent.setMaxVersion("7.0");
        IClusterInfo old = connect().getClusterInfo(clusterId);
        // At 7.0 the flag reads back false while the name still decodes correctly, so skipping
        // this field does not shift the fields after it.
        assertFalse(old.isClusterRecyclingKillByMemoryWithDump());
        assertEquals("Dumping", old.getName());
    }
}
