/*
 * Checks resource consumption counters and limits against the StandInAgent. Each test starts from
 * a cluster with one working server and one infobase, where alice holds two client sessions and
 * bob holds one. Counter values are listed per user name, so most expectations are name:count
 * pairs built by objects(). Other tests check that analyze flags and an action above 127 read back
 * as set, and that fields older protocol versions lack come back empty.
 */
package com._1c.v8.ibis.admin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;

import standin.agent.StandInAgent.Client;

/**
 * Jobs 14 and 15: resource consumption counters with their values, and limits.
 */
public class ResourceConsumptionJobsTest extends AgentTestSupport {

    private UUID clusterId;

    @Before
    public void openClients() {
        clusterId = regCluster("Main");
        WorkingServerInfo server = new WorkingServerInfo("Server 1", 1541);
        server.setPortRanges(Collections.<IPortRangeInfo>emptyList());
        connection.regWorkingServer(clusterId, server);
        InfoBaseInfo infobase = new InfoBaseInfo();
        infobase.setName("accounting");
        UUID infobaseId = connection.createInfoBase(clusterId, infobase, 0);
        Client first = agent.openClient(clusterId, infobaseId, "alice", "ThinClient");
        agent.openClient(clusterId, infobaseId, "alice", "WebClient");
        agent.openClient(clusterId, infobaseId, "bob", "ThinClient");
        // Drops the connection of alice's thin client; her session still counts, but later
        // expectations show one active session for her instead of two.
        connection.disconnect(clusterId, first.processId, first.connectionId);
    }

    private ResourceConsumptionCounter counter(String name) {
        ResourceConsumptionCounter counter = new ResourceConsumptionCounter();
        counter.setName(name);
        // The collection time of 60 is echoed back in each value, which countersAndTheirValues
        // checks.
        counter.setCollectionTime(60);
        counter.setAnalyzeSessionCount(true);
        return counter;
    }

    /**
     * Joins each value as object:sessionCount with spaces between them and trims the trailing
     * space, so values for alice and bob give alice:2 bob:1.
     */
    private static String objects(List<IResourceConsumptionCounterValue> values) {
        StringBuilder objects = new StringBuilder();
        for (IResourceConsumptionCounterValue value : values) {
            objects.append(value.getObject()).append(':').append(value.getSessionCount()).append(' ');
        }
        return objects.toString().trim();
    }

    @Test
    public void countersAndTheirValues() {
        connection.regResourceConsumptionCounter(clusterId, counter("users"));
        ResourceConsumptionCounter replaced = counter("users");
        replaced.setDescription("Sessions by user");
        // Registering a counter with the same name again replaces it, so one counter remains, with
        // the new description.
        connection.regResourceConsumptionCounter(clusterId, replaced);
        assertEquals(1, connection.getResourceConsumptionCounters(clusterId).size());
        assertEquals("Sessions by user", connection.getResourceConsumptionCounterInfo(clusterId, "users").getDescription());

        List<IResourceConsumptionCounterValue> values = connection.getResourceConsumptionCounterValues(clusterId, "users", "");
        assertEquals("alice:2 bob:1", objects(values));
        // values.get(0) is alice, who has two sessions, of which one counts as active after the
        // disconnect in openClients.
        assertEquals(1, values.get(0).getActiveSessionCount());
        assertEquals(60, values.get(0).getCollectionTime());
        assertNotNull(values.get(0).getTime());
        // Filtering by "bob" keeps bob's value alone, while the unfiltered read above returned
        // both users.
        assertEquals("bob:1", objects(connection.getResourceConsumptionCounterValues(clusterId, "users", "bob")));

        // Accumulated values sum every read so far: alice gets 2 from the unfiltered read, and bob
        // gets 1 + 1 from both reads, giving alice:2 bob:2.
        assertEquals("alice:2 bob:2",
            objects(connection.getResourceConsumptionCounterAccumulatedValues(clusterId, "users", "")));
        connection.clearResourceConsumptionCounterAccumulatedValues(clusterId, "users", "");
        assertTrue(connection.getResourceConsumptionCounterAccumulatedValues(clusterId, "users", "").isEmpty());

        connection.unregResourceConsumptionCounter(clusterId, "users");
        assertTrue(connection.getResourceConsumptionCounters(clusterId).isEmpty());
        // Once the counter is removed, reading its info fails with AgentAdminException.
        assertThrows(AgentAdminException.class, () -> connection.getResourceConsumptionCounterInfo(clusterId, "users"));
    }

    @Test
    public void limits() {
        ResourceConsumptionLimit limit = new ResourceConsumptionLimit();
        limit.setName("heavy");
        limit.setCounter("users");
        // 1 << 30 equals 1073741824, and this value must come back unchanged.
        limit.setMemory(1 << 30);
        limit.setMessage("Too much memory");
        connection.regResourceConsumptionLimit(clusterId, limit);
        // The same object is registered again with calls set, and the list keeps one entry, which
        // shows replacement by name.
        limit.setCalls(1000);
        connection.regResourceConsumptionLimit(clusterId, limit);
        List<IResourceConsumptionLimit> limits = connection.getResourceConsumptionLimits(clusterId);
        assertEquals(1, limits.size());
        assertEquals(1000, limits.get(0).getCalls());
        IResourceConsumptionLimit read = connection.getResourceConsumptionLimitInfo(clusterId, "heavy");
        assertEquals(1 << 30, read.getMemory());
        assertEquals("Too much memory", read.getMessage());

        connection.unregResourceConsumptionLimit(clusterId, "heavy");
        assertTrue(connection.getResourceConsumptionLimits(clusterId).isEmpty());
        // Removing the limit a second time fails because the name no longer exists.
        assertThrows(AgentAdminException.class, () -> connection.unregResourceConsumptionLimit(clusterId, "heavy"));
    }

    @Test
    public void analyzeFlagsReadBackAsSet() {
        ResourceConsumptionCounter counter = new ResourceConsumptionCounter();
        counter.setName("flags");
        counter.setAnalyzeCpuTime(true);
        counter.setAnalyzeDurationService(true);
        counter.setAnalyzeMemory(true);
        counter.setAnalyzeDbmsBytes(true);
        counter.setAnalyzeActiveSessionCount(true);
        connection.regResourceConsumptionCounter(clusterId, counter);
        IResourceConsumptionCounter read = connection.getResourceConsumptionCounterInfo(clusterId, "flags");
        // The expected entries follow the getter order in the second array: only cpuTime,
        // durationService, memory, dbmsBytes and activeSessionCount are true, matching the five
        // setters above, so a flag read into a neighbour's slot would fail.
        assertArrayEquals(new boolean[] { false, true, false, true, true, false, false, true, false, true, false },
            new boolean[] { read.isAnalyzeDuration(), read.isAnalyzeCpuTime(), read.isAnalyzeDurationDbms(),
                read.isAnalyzeDurationService(), read.isAnalyzeMemory(), read.isAnalyzeReadBytes(),
                read.isAnalyzeWriteBytes(), read.isAnalyzeDbmsBytes(), read.isAnalyzeCalls(),
                read.isAnalyzeActiveSessionCount(), read.isAnalyzeSessionCount() });
    }

    @Test
    public void limitActionPast127ReadsBackUnsigned() {
        ResourceConsumptionLimit limit = new ResourceConsumptionLimit();
        limit.setName("interrupt");
        // 200 does not fit a signed byte, where it would read back as -56, and the assertion
        // expects 200.
        limit.setAction(200);
        connection.regResourceConsumptionLimit(clusterId, limit);
        assertEquals(200, connection.getResourceConsumptionLimitInfo(clusterId, "interrupt").getAction());
    }

    @Test
    public void accumulatedValuesClearedForOneObjectOnly() {
        connection.regResourceConsumptionCounter(clusterId, counter("users"));
        connection.getResourceConsumptionCounterValues(clusterId, "users", "");
        // After one unfiltered read the accumulated values are alice:2 bob:1, and clearing for
        // alice leaves bob:1.
        connection.clearResourceConsumptionCounterAccumulatedValues(clusterId, "users", "alice");
        assertEquals("bob:1", objects(connection.getResourceConsumptionCounterAccumulatedValues(clusterId, "users", "")));
    }

    @Test
    public void readingTimeIsAbsentBelowVersion8() {
        connection.regResourceConsumptionCounter(clusterId, counter("users"));
        // Only the connection opened next negotiates 7.0, and the counter was registered at 10.0.
        agent.setMaxVersion("7.0");
        List<IResourceConsumptionCounterValue> values = connect().getResourceConsumptionCounterValues(clusterId, "users", "");
        assertEquals("alice:2 bob:1", objects(values));
        // values.get(1) is bob, whose reading time is null below version 8, while the object and
        // session count still decode.
        assertNull(values.get(1).getTime());
    }
}
