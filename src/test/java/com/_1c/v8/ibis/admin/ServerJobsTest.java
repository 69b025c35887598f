/*
 * Tests cluster managers and services, working servers and their processes, and infobases through
 * the agent connection; each test registers its own cluster. The helpers build a working server
 * with one port range and a fixed critical-memory value, and an infobase with a DBMS name, so that
 * tests can read those values back. Some tests lower the agent's maximum version and reconnect to
 * check that fields added later come back as defaults while older fields still arrive. Others
 * check that dates survive the round trip and that a duplicate infobase name is refused.
 */
package com._1c.v8.ibis.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.junit.Test;

/**
 * Jobs 4 to 7: cluster managers and services, working servers, working processes and infobases.
 */
public class ServerJobsTest extends AgentTestSupport {

    /**
     * Registers a server with one port range whose first argument is lowPort + 31 and whose second
     * is lowPort, so lowPort 1560 gives 1591 and 1560. The process listed for that server later
     * reports main port 1560.
     */
    private UUID regServer(UUID clusterId, String name, int lowPort) {
        WorkingServerInfo server = new WorkingServerInfo(name, 1541);
        server.setHostName("localhost");
        server.setMainPort(1540);
        server.setPortRanges(Collections.<IPortRangeInfo>singletonList(new PortRangeInfo(lowPort + 31, lowPort)));
        // The tests read 4096 back at full version and at 8.0, and expect 0 at 7.0.
        server.setCriticalProcessesTotalMemory(4096);
        return connection.regWorkingServer(clusterId, server);
    }

    /**
     * Creates an infobase with only a name and PostgreSQL as the DBMS; every createInfoBase call
     * in these tests passes 0 as the last argument.
     */
    private UUID createInfoBase(UUID clusterId, String name) {
        InfoBaseInfo infobase = new InfoBaseInfo();
        infobase.setName(name);
        infobase.setDbms("PostgreSQL");
        return connection.createInfoBase(clusterId, infobase, 0);
    }

    @Test
    public void clusterManagersAndServices() {
        UUID clusterId = regCluster("Main");
        List<IClusterManagerInfo> managers = connection.getClusterManagers(clusterId);
        assertEquals(1, managers.size());
        IClusterManagerInfo manager = managers.get(0);
        assertEquals("localhost", manager.getHostName());
        assertEquals(1541, manager.getMainPort());
        assertEquals(1, manager.getMainManager());
        // Reading the manager by id gives the same pid as its list entry; an unknown id is
        // refused.
        assertEquals(manager.getPid(), connection.getClusterManagerInfo(clusterId, manager.getClusterManagerId()).getPid());
        assertThrows(AgentAdminException.class, () -> connection.getClusterManagerInfo(clusterId, UUID.randomUUID()));

        List<IClusterServiceInfo> services = connection.getClusterServices(clusterId);
        assertFalse(services.isEmpty());
        for (IClusterServiceInfo service : services) {
            assertEquals(Collections.singletonList(manager.getClusterManagerId()), service.getClusterManagerIds());
        }
    }

    @Test
    public void workingServers() {
        UUID clusterId = regCluster("Main");
        UUID serverId = regServer(clusterId, "Server 1", 1560);
        assertEquals("Server 1", connection.getWorkingServers(clusterId).get(0).getName());

        // Passing the existing server id makes regWorkingServer update that server: it returns the
        // same id and replaces the port ranges with the empty list given.
        WorkingServerInfo update = new WorkingServerInfo(serverId, "Server 1", 1541);
        update.setHostName("renamed");
        update.setPortRanges(Collections.<IPortRangeInfo>emptyList());
        assertEquals(serverId, connection.regWorkingServer(clusterId, update));
        IWorkingServerInfo server = connection.getWorkingServerInfo(clusterId, serverId);
        assertEquals("renamed", server.getHostName());
        assertTrue(server.getPortRanges().isEmpty());

        connection.unregWorkingServer(clusterId, serverId);
        assertTrue(connection.getWorkingServers(clusterId).isEmpty());
        // Unregistering the server also removes its working processes, so the cluster-wide process
        // list is empty afterwards.
        assertTrue(connection.getWorkingProcesses(clusterId).isEmpty());
        assertThrows(AgentAdminException.class, () -> connection.getWorkingServerInfo(clusterId, serverId));
    }

    @Test
    public void workingProcesses() {
        UUID clusterId = regCluster("Main");
        UUID serverId = regServer(clusterId, "Server 1", 1560);
        regServer(clusterId, "Server 2", 1660);
        assertEquals(2, connection.getWorkingProcesses(clusterId).size());

        List<IWorkingProcessInfo> processes = connection.getServerWorkingProcesses(clusterId, serverId);
        assertEquals(1, processes.size());
        IWorkingProcessInfo process = processes.get(0);
        assertEquals("localhost", process.getHostName());
        assertEquals(1560, process.getMainPort());
        assertTrue(process.isEnable());
        assertTrue(process.getStartedAt().getTime() > 0);
        assertEquals(process.getPid(),
            connection.getWorkingProcessInfo(clusterId, process.getWorkingProcessId()).getPid());

        connection.addAuthentication(process.getWorkingProcessId(), "user", "pwd");
        // addAuthentication is addressed by process id alone, and a random id is refused, so the
        // process must exist.
        assertThrows(AgentAdminException.class, () -> connection.addAuthentication(UUID.randomUUID(), "user", "pwd"));
    }

    @Test
    public void infobases() {
        UUID clusterId = regCluster("Main");
        UUID infobaseId = createInfoBase(clusterId, "accounting");
        createInfoBase(clusterId, "payroll");
        assertEquals(2, connection.getInfoBasesShort(clusterId).size());
        assertEquals(2, connection.getInfoBases(clusterId).size());
        assertEquals("accounting", connection.getInfoBaseShortInfo(clusterId, infobaseId).getName());

        // updateInfoBaseShort changes the description without clearing fields it does not carry:
        // the DBMS set at creation still reads PostgreSQL.
        InfoBaseInfoShort descr = new InfoBaseInfoShort(infobaseId);
        descr.setName("accounting");
        descr.setDescr("Books");
        connection.updateInfoBaseShort(clusterId, descr);
        IInfoBaseInfo infobase = connection.getInfoBaseInfo(clusterId, infobaseId);
        assertEquals("Books", infobase.getDescr());
        assertEquals("PostgreSQL", infobase.getDbms());

        InfoBaseInfo update = new InfoBaseInfo(infobaseId, 1);
        update.setName("accounting");
        update.setDbName("books_db");
        connection.updateInfoBase(clusterId, update);
        assertEquals("books_db", connection.getInfoBaseInfo(clusterId, infobaseId).getDbName());

        // Dropping removes one of the two infobases, and reading the dropped one is then refused.
        connection.dropInfoBase(clusterId, infobaseId, 0);
        assertEquals(1, connection.getInfoBases(clusterId).size());
        assertThrows(AgentAdminException.class, () -> connection.getInfoBaseInfo(clusterId, infobaseId));
    }

    @Test
    public void versionGatedFieldsAreAbsentBelowTheirVersions() {
        UUID clusterId = regCluster("Main");
        UUID serverId = regServer(clusterId, "Server 1", 1560);
        regServer(clusterId, "Server 2", 1660);
        InfoBaseInfo infobase = new InfoBaseInfo();
        infobase.setName("accounting");
        infobase.setReserveWorkingProcesses(true);
        UUID infobaseId = connection.createInfoBase(clusterId, infobase, 0);
        assertEquals(4096, connection.getWorkingServerInfo(clusterId, serverId).getCriticalProcessesTotalMemory());
        assertTrue(connection.getInfoBaseInfo(clusterId, infobaseId).getReserveWorkingProcesses());

        agent.setMaxVersion("8.0");
        IAgentAdminConnection v8 = connect();
        // Reading index 1 rather than 0 covers a record that follows another one decoded in the
        // older layout.
        assertEquals(4096, v8.getWorkingServers(clusterId).get(1).getCriticalProcessesTotalMemory());
        assertEquals(Arrays.asList(1560, 1660), ports(v8.getWorkingProcesses(clusterId)));
        assertFalse(v8.getInfoBases(clusterId).get(0).getReserveWorkingProcesses());
        assertEquals("accounting", v8.getInfoBases(clusterId).get(0).getName());

        agent.setMaxVersion("7.0");
        List<IWorkingServerInfo> servers = connect().getWorkingServers(clusterId);
        assertEquals(0, servers.get(0).getCriticalProcessesTotalMemory());
        assertEquals("Server 2", servers.get(1).getName());
    }

    /**
     * Returns the main ports of the first two processes in list order and needs at least two
     * entries; the test expects 1560 then 1660, matching the order the servers were registered.
     */
    private static List<Integer> ports(List<IWorkingProcessInfo> processes) {
        return Arrays.asList(processes.get(0).getMainPort(), processes.get(1).getMainPort());
    }

    @Test
    public void deniedDatesSurviveTheRoundTrip() {
        UUID clusterId = regCluster("Main");
        InfoBaseInfo infobase = new InfoBaseInfo();
        infobase.setName("accounting");
        Date from = new Date(1767225600000L);
        // This value has a 123 millisecond remainder, so equality after the round trip shows that
        // milliseconds are kept, not only whole seconds.
        Date to = new Date(1767312000123L);
        infobase.setDeniedFrom(from);
        infobase.setDeniedTo(to);
        UUID infobaseId = connection.createInfoBase(clusterId, infobase, 0);
        IInfoBaseInfo read = connection.getInfoBaseInfo(clusterId, infobaseId);
        assertEquals(from, read.getDeniedFrom());
        assertEquals(to, read.getDeniedTo());
    }

    @Test
    public void duplicateInfobaseNameIsRefused() {
        UUID clusterId = regCluster("Main");
        createInfoBase(clusterId, "accounting");
        AgentAdminException e = assertThrows(AgentAdminException.class, () -> createInfoBase(clusterId, "accounting"));
        assertEquals("Infobase already exists: accounting", e.getMessage());
    }
}
