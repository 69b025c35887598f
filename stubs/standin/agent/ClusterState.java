// Stand-in for the cluster agent, the server this library administers, which cannot be had here:
// the in-memory state of one cluster.
package standin.agent;

import com._1c.v8.ibis.admin.AgentAdminException;
import com._1c.v8.ibis.admin.IAssignmentRuleInfo;
import com._1c.v8.ibis.admin.IClusterInfo;
import com._1c.v8.ibis.admin.IRegUserInfo;
import com._1c.v8.ibis.admin.IResourceConsumptionCounter;
import com._1c.v8.ibis.admin.IResourceConsumptionLimit;
import com._1c.v8.ibis.admin.ISecurityProfile;
import com._1c.v8.ibis.admin.IWorkingServerInfo;
import com._1c.v8.ibis.admin.InfoBaseInfo;
import com._1c.v8.ibis.internal.admin.LicenseInfo;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

/**
 * One cluster: its record, administrators, main manager, working servers with their processes,
 * infobases, the connections, sessions and locks of their clients, security profiles, and
 * resource consumption counters and limits.
 */
final class ClusterState {

    /**
     * The managers and processes of the stand-in all run in its own process.
     */
    static final String PID = ManagementFactory.getRuntimeMXBean().getName().split("@")[0];

    IClusterInfo info;

    final Map<String, IRegUserInfo> admins = new LinkedHashMap<>();

    final UUID managerId = UUID.randomUUID();

    final Map<UUID, Server> servers = new LinkedHashMap<>();

    final Map<UUID, InfoBaseInfo> infobases = new LinkedHashMap<>();

    final Map<UUID, Integer> infobaseModes = new HashMap<>();

    final Map<UUID, Session> sessions = new LinkedHashMap<>();

    final List<Lock> locks = new ArrayList<>();

    final Map<String, Profile> profiles = new LinkedHashMap<>();

    final Map<String, IResourceConsumptionCounter> counters = new LinkedHashMap<>();

    final Map<String, IResourceConsumptionLimit> limits = new LinkedHashMap<>();

    /**
     * The readings of each counter added up by object since they were last cleared.
     */
    final Map<String, Map<String, long[]>> accumulated = new HashMap<>();

    private int lastNumber;

    /**
     * Duration, CPU time, DBMS duration, service duration, memory, bytes read, bytes written, DBMS
     * bytes, calls, active sessions and sessions.
     */
    static final int COUNTER_FIGURES = 11;

    ClusterState(IClusterInfo info) {
        this.info = info;
    }

    Server server(UUID serverId) {
        return AgentModel.find(servers, serverId, "Working server");
    }

    /**
     * Registers a new server, which starts its working process, or updates the known server with
     * the record's id.
     */
    UUID regServer(IWorkingServerInfo info, boolean fresh) {
        if (fresh) {
            servers.put(info.getWorkingServerId(), new Server(info));
        } else {
            server(info.getWorkingServerId()).info = info;
        }
        return info.getWorkingServerId();
    }

    void unregServer(UUID serverId) {
        UUID processId = server(serverId).processId;
        endSessions(session -> session.processId.equals(processId));
        servers.remove(serverId);
    }

    Server processServer(UUID processId) {
        Server server = findProcessServer(processId);
        if (server == null) {
            throw new AgentAdminException("Working process not found: " + processId);
        }
        return server;
    }

    Server findProcessServer(UUID processId) {
        for (Server server : servers.values()) {
            if (server.processId.equals(processId)) {
                return server;
            }
        }
        return null;
    }

    InfoBaseInfo infobase(UUID infobaseId) {
        return AgentModel.find(infobases, infobaseId, "Infobase");
    }

    UUID createInfoBase(InfoBaseInfo infobase, int mode) {
        for (InfoBaseInfo other : infobases.values()) {
            if (other.getName().equals(infobase.getName())) {
                throw new AgentAdminException("Infobase already exists: " + infobase.getName());
            }
        }
        infobases.put(infobase.getInfoBaseId(), infobase);
        infobaseModes.put(infobase.getInfoBaseId(), mode);
        return infobase.getInfoBaseId();
    }

    void updateInfoBase(InfoBaseInfo infobase) {
        infobase(infobase.getInfoBaseId());
        infobases.put(infobase.getInfoBaseId(), infobase);
    }

    void dropInfoBase(UUID infobaseId) {
        infobase(infobaseId);
        endSessions(session -> session.infobaseId.equals(infobaseId));
        infobases.remove(infobaseId);
        infobaseModes.remove(infobaseId);
    }

    Profile profile(String name) {
        return AgentModel.find(profiles, name, "Security profile");
    }

    /**
     * Creates the profile, or replaces the record of the profile with that name.
     */
    void createProfile(ISecurityProfile info) {
        Profile profile = profiles.get(info.getSPName());
        if (profile == null) {
            profiles.put(info.getSPName(), new Profile(info));
        } else {
            profile.info = info;
        }
    }

    IResourceConsumptionCounter counter(String name) {
        return AgentModel.find(counters, name, "Resource consumption counter");
    }

    void unregCounter(String name) {
        counter(name);
        counters.remove(name);
        accumulated.remove(name);
    }

    IResourceConsumptionLimit limit(String name) {
        return AgentModel.find(limits, name, "Resource consumption limit");
    }

    /**
     * Reads the counter: for each user of the sessions (only the one the filter names, when it is
     * not empty), the figures in the order of the counter-value record, the last two being the
     * active sessions and all sessions. The stand-in measures no traffic or timings of its
     * sessions, so only the counts add up to more than 0. The reading is added to the accumulated
     * values.
     */
    Map<String, long[]> readCounter(String counterName, String objectFilter) {
        counter(counterName);
        Map<String, long[]> values = new LinkedHashMap<>();
        for (Session session : sessions.values()) {
            if (objectFilter.isEmpty() || objectFilter.equals(session.userName)) {
                long[] figures = values.computeIfAbsent(session.userName, user -> new long[COUNTER_FIGURES]);
                figures[COUNTER_FIGURES - 2] += session.connection == null ? 0 : 1;
                figures[COUNTER_FIGURES - 1]++;
            }
        }
        Map<String, long[]> sums = accumulated.computeIfAbsent(counterName, name -> new LinkedHashMap<>());
        for (Map.Entry<String, long[]> value : values.entrySet()) {
            long[] sum = sums.computeIfAbsent(value.getKey(), user -> new long[COUNTER_FIGURES]);
            for (int i = 0; i < COUNTER_FIGURES; i++) {
                sum[i] += value.getValue()[i];
            }
        }
        return values;
    }

    Map<String, long[]> accumulatedValues(String counterName, String objectFilter) {
        counter(counterName);
        Map<String, long[]> values = new LinkedHashMap<>(accumulated.getOrDefault(counterName, new HashMap<>()));
        if (!objectFilter.isEmpty()) {
            values.keySet().retainAll(Collections.singleton(objectFilter));
        }
        return values;
    }

    /**
     * Clears the accumulated values of the object the filter names, or of all when it is empty.
     */
    void clearAccumulatedValues(String counterName, String objectFilter) {
        counter(counterName);
        if (objectFilter.isEmpty()) {
            accumulated.remove(counterName);
        } else if (accumulated.containsKey(counterName)) {
            accumulated.get(counterName).remove(objectFilter);
        }
    }

    /**
     * Opens a connection on the first working process, a session for it and one lock that the
     * session holds in the infobase.
     */
    StandInAgent.Client openClient(UUID infobaseId, String userName, String application) {
        infobase(infobaseId);
        if (servers.isEmpty()) {
            throw new AgentAdminException("No working process in cluster " + info.getClusterId());
        }
        Session session = new Session(servers.values().iterator().next(), infobaseId, userName, application,
            ++lastNumber);
        sessions.put(session.sid, session);
        Lock lock = new Lock(session);
        locks.add(lock);
        return new StandInAgent.Client(session.processId, session.connection.id, session.sid, lock.object);
    }

    /**
     * The connections of the sessions that still have one.
     */
    Map<UUID, Connection> connections() {
        Map<UUID, Connection> connections = new LinkedHashMap<>();
        for (Session session : sessions.values()) {
            if (session.connection != null) {
                connections.put(session.connection.id, session.connection);
            }
        }
        return connections;
    }

    Connection connection(UUID connectionId) {
        return AgentModel.find(connections(), connectionId, "Connection");
    }

    Session session(UUID sid) {
        return AgentModel.find(sessions, sid, "Session");
    }

    /**
     * Removes the connection of a working process and its locks; its session stays, without a
     * connection.
     */
    void disconnect(UUID processId, UUID connectionId) {
        Connection connection = connection(connectionId);
        if (!connection.session.processId.equals(processId)) {
            throw new AgentAdminException("Connection " + connectionId + " is not on working process " + processId);
        }
        connection.session.connection = null;
        locks.removeIf(lock -> lock.connectionId.equals(connectionId));
    }

    void terminateSession(UUID sid) {
        session(sid);
        endSessions(session -> session.sid.equals(sid));
    }

    /**
     * Ends the sessions, with their connections and locks.
     */
    private void endSessions(Predicate<Session> which) {
        for (Iterator<Session> i = sessions.values().iterator(); i.hasNext();) {
            Session session = i.next();
            if (which.test(session)) {
                i.remove();
                locks.removeIf(lock -> lock.sid.equals(session.sid));
            }
        }
    }

    /**
     * A working server and the one working process it runs.
     */
    static final class Server {

        IWorkingServerInfo info;

        final UUID processId = UUID.randomUUID();

        final Date startedAt = new Date();

        final Map<String, String> authentications = new LinkedHashMap<>();

        final List<IAssignmentRuleInfo> rules = new ArrayList<>();

        Server(IWorkingServerInfo info) {
            this.info = info;
        }

        int ruleIndex(UUID ruleId) {
            for (int i = 0; i < rules.size(); i++) {
                if (rules.get(i).getAssignmentRuleId().equals(ruleId)) {
                    return i;
                }
            }
            throw new AgentAdminException("Assignment rule not found: " + ruleId);
        }

        /**
         * Puts a new rule in at the position, or at the end when the position is past it, or
         * updates the known rule with the record's id in place.
         */
        UUID regRule(IAssignmentRuleInfo rule, boolean fresh, int position) {
            if (fresh) {
                rules.add(Math.min(position, rules.size()), rule);
            } else {
                rules.set(ruleIndex(rule.getAssignmentRuleId()), rule);
            }
            return rule.getAssignmentRuleId();
        }

        /**
         * The low bound of the first port range, or the server's main port when it has none.
         */
        int processPort() {
            return info.getPortRanges().isEmpty() ? info.getMainPort() : info.getPortRanges().get(0).getLowBound();
        }
    }

    /**
     * A client's session on a working process, and its connection while it has one.
     */
    static final class Session {

        final UUID sid = UUID.randomUUID();

        final int number;

        final UUID processId;

        final UUID infobaseId;

        final String userName;

        final String application;

        final Date startedAt = new Date();

        final LicenseInfo license;

        Connection connection;

        Session(Server server, UUID infobaseId, String userName, String application, int number) {
            this.processId = server.processId;
            this.infobaseId = infobaseId;
            this.userName = userName;
            this.application = application;
            this.number = number;
            this.license = new LicenseInfo("", "Client license of " + userName + " issued by the stand-in", true, 0, 0,
                0, false, server.info.getHostName(), PID, server.processPort(), "", "Stand-in client license");
            this.connection = new Connection(this);
        }
    }

    /**
     * A client's connection to an infobase.
     */
    static final class Connection {

        final UUID id = UUID.randomUUID();

        final Session session;

        final Date connectedAt = new Date();

        Connection(Session session) {
            this.session = session;
        }
    }

    /**
     * A lock that a session holds on an object of its infobase.
     */
    static final class Lock {

        final UUID object = UUID.randomUUID();

        final UUID sid;

        final UUID connectionId;

        final UUID infobaseId;

        final String descr;

        final Date lockedAt = new Date();

        Lock(Session session) {
            this.sid = session.sid;
            this.connectionId = session.connection.id;
            this.infobaseId = session.infobaseId;
            this.descr = "Lock of session " + session.number;
        }
    }

    /**
     * A security profile and its objects, by kind and then by name.
     */
    static final class Profile {

        ISecurityProfile info;

        private final Map<Class<?>, Map<String, Object>> objects = new HashMap<>();

        Profile(ISecurityProfile info) {
            this.info = info;
        }

        @SuppressWarnings("unchecked")
        <T> Map<String, T> objects(Class<T> kind) {
            return (Map<String, T>)objects.computeIfAbsent(kind, k -> new LinkedHashMap<>());
        }

        void dropObject(Class<?> kind, String name) {
            AgentModel.find(objects(kind), name, "Security profile object");
            objects(kind).remove(name);
        }
    }
}
