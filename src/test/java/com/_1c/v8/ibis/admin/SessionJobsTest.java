/*
 * Tests connections, sessions and object locks with two clients opened by the agent in different
 * infobases: alice in accounting over ThinClient and bob in payroll over WebClient. Each Client
 * carries the connection, process, session and locked-object ids that the tests compare with what
 * the connection lists. Some tests lower the agent's maximum version to check older record
 * layouts. Others check what terminating a session, dropping an infobase or unregistering the
 * server removes along with it.
 */
package com._1c.v8.ibis.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import standin.agent.StandInAgent.Client;

/**
 * Jobs 8 to 10: connections, sessions and locks, with two clients in two infobases.
 */
public class SessionJobsTest extends AgentTestSupport {

    private UUID clusterId;

    private UUID accounting;

    private UUID payroll;

    private UUID serverId;

    /**
     * alice's client in accounting, holding one connection, one session and one lock.
     */
    private Client alice;

    /**
     * bob's client in payroll, holding one connection, one session and one lock.
     */
    private Client bob;

    @Before
    public void openClients() {
        clusterId = regCluster("Main");
        WorkingServerInfo server = new WorkingServerInfo("Server 1", 1541);
        server.setHostName("localhost");
        server.setPortRanges(Collections.<IPortRangeInfo>singletonList(new PortRangeInfo(1591, 1560)));
        serverId = connection.regWorkingServer(clusterId, server);
        accounting = createInfoBase("accounting");
        payroll = createInfoBase("payroll");
        alice = agent.openClient(clusterId, accounting, "alice", "ThinClient");
        bob = agent.openClient(clusterId, payroll, "bob", "WebClient");
    }

    private UUID createInfoBase(String name) {
        InfoBaseInfo infobase = new InfoBaseInfo();
        infobase.setName(name);
        return connection.createInfoBase(clusterId, infobase, 0);
    }

    @Test
    public void connections() {
        assertEquals(2, connection.getConnectionsShort(clusterId).size());
        List<IInfoBaseConnectionShort> inAccounting = connection.getInfoBaseConnectionsShort(clusterId, accounting);
        assertEquals(1, inAccounting.size());
        assertEquals(alice.connectionId, inAccounting.get(0).getInfoBaseConnectionId());
        IInfoBaseConnectionShort bobs = connection.getConnectionInfoShort(clusterId, bob.connectionId);
        assertEquals("WebClient", bobs.getApplication());
        assertEquals(payroll, bobs.getInfoBaseId());
        assertEquals(bob.processId, bobs.getWorkingProcessId());

        List<IInfoBaseConnectionInfo> full = connection.getInfoBaseConnections(clusterId, alice.processId, accounting);
        assertEquals(1, full.size());
        assertEquals("alice", full.get(0).getUserName());
        // The process reports 2 connections while alice's infobase list shows one, so bob's
        // connection runs in the same process.
        assertEquals(2, connection.getWorkingProcessInfo(clusterId, alice.processId).getConnections());

        // Disconnecting alice keeps her session but unlinks it from the connection. Her lock goes
        // away with the connection, leaving only bob's, and a second disconnect is refused.
        connection.disconnect(clusterId, alice.processId, alice.connectionId);
        assertEquals(1, connection.getConnectionsShort(clusterId).size());
        assertEquals(new UUID(0, 0), connection.getSessionInfo(clusterId, alice.sessionId).getConnectionId());
        assertEquals(1, connection.getConnectionLocks(clusterId, bob.connectionId).size());
        assertEquals(1, connection.getLocks(clusterId).size());
        assertThrows(AgentAdminException.class,
            () -> connection.disconnect(clusterId, alice.processId, alice.connectionId));
    }

    @Test
    public void sessions() {
        assertEquals(2, connection.getSessions(clusterId).size());
        assertEquals(1, connection.getInfoBaseSessions(clusterId, payroll).size());
        ISessionInfo session = connection.getSessionInfo(clusterId, alice.sessionId);
        assertEquals("alice", session.getUserName());
        assertEquals("ThinClient", session.getAppId());
        assertEquals(accounting, session.getInfoBaseId());
        assertEquals(alice.connectionId, session.getConnectionId());
        // alice's session holds one license and her process reports two, matching the two sessions
        // it serves.
        assertEquals(1, session.getLicenses().size());
        assertEquals(2, connection.getWorkingProcessInfo(clusterId, alice.processId).getLicense().size());

        // Interrupting bob's current call does not end his session: after alice is terminated, one
        // session and one connection remain, and calls naming her session are refused.
        connection.interruptCurrentServerCall(clusterId, bob.sessionId, "Stop");
        connection.terminateSession(clusterId, alice.sessionId);
        assertEquals(1, connection.getSessions(clusterId).size());
        assertEquals(1, connection.getConnectionsShort(clusterId).size());
        assertThrows(AgentAdminException.class, () -> connection.getSessionInfo(clusterId, alice.sessionId));
        assertThrows(AgentAdminException.class,
            () -> connection.interruptCurrentServerCall(clusterId, alice.sessionId, "Stop"));

        // Dropping payroll removes bob's session and connection, leaving none.
        connection.dropInfoBase(clusterId, payroll, 0);
        assertTrue(connection.getSessions(clusterId).isEmpty());
        assertTrue(connection.getConnectionsShort(clusterId).isEmpty());
    }

    @Test
    public void locks() {
        List<IObjectLockInfo> locks = connection.getLocks(clusterId);
        assertEquals(2, locks.size());
        List<IObjectLockInfo> inAccounting = connection.getInfoBaseLocks(clusterId, accounting);
        assertEquals(1, inAccounting.size());
        assertEquals(alice.lockedObject, inAccounting.get(0).getObject());
        assertEquals(alice.sessionId, inAccounting.get(0).getSid());
        assertEquals(bob.lockedObject, connection.getConnectionLocks(clusterId, bob.connectionId).get(0).getObject());
        // Session locks are filtered by infobase as well: bob's session shows one lock in payroll
        // and none in accounting.
        assertEquals(1, connection.getSessionLocks(clusterId, payroll, bob.sessionId).size());
        assertTrue(connection.getSessionLocks(clusterId, accounting, bob.sessionId).isEmpty());
    }

    @Test
    public void sessionRecordAtVersion5() throws Exception {
        ISessionInfo current = connection.getSessions(clusterId).get(1);
        assertEquals(InetAddress.getLoopbackAddress().getHostAddress(), current.getClientIPAddress());
        assertEquals("", current.getDataSeparation());

        agent.setMaxVersion("5.0");
        List<ISessionInfo> old = connect().getSessions(clusterId);
        assertEquals("bob", old.get(1).getUserName());
        assertEquals(bob.processId, old.get(1).getWorkingProcessId());
        assertEquals("", old.get(1).getCurrentServiceName());
        assertNull(old.get(1).getDataSeparation());
        assertNull(old.get(1).getClientIPAddress());
    }

    @Test
    public void connectionRecordBelowVersion4() {
        // A third client, carol, joins alice's process in accounting before the version drop; at
        // 3.0 both connection records still decode, with carol second.
        agent.openClient(clusterId, accounting, "carol", "ThinClient");
        agent.setMaxVersion("3.0");
        List<IInfoBaseConnectionInfo> old = connect().getInfoBaseConnections(clusterId, alice.processId, accounting);
        assertEquals(2, old.size());
        assertEquals("carol", old.get(1).getUserName());
    }

    @Test
    public void sessionTerminatedWithAMessageIsNoLongerListed() {
        // Terminating with a message removes bob's session and his lock, leaving only alice's.
        connection.terminateSession(clusterId, bob.sessionId, "Closed by the administrator");
        List<ISessionInfo> sessions = connection.getSessions(clusterId);
        assertEquals(1, sessions.size());
        assertEquals(alice.sessionId, sessions.get(0).getSid());
        assertEquals(1, connection.getLocks(clusterId).size());
    }

    @Test
    public void unregisteringTheServerEndsItsSessions() {
        // Unregistering the only server removes every session and lock, and opening a new client
        // then fails, so openClient needs a registered server.
        connection.unregWorkingServer(clusterId, serverId);
        assertTrue(connection.getSessions(clusterId).isEmpty());
        assertTrue(connection.getLocks(clusterId).isEmpty());
        assertThrows(AgentAdminException.class, () -> agent.openClient(clusterId, accounting, "dave", "ThinClient"));
    }
}
