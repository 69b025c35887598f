// Stand-in for the cluster agent, the server this library administers, which cannot be had here:
// the in-memory state of one cluster.
package standin.agent;

import com._1c.v8.ibis.admin.AgentAdminException;
import com._1c.v8.ibis.admin.IClusterInfo;
import com._1c.v8.ibis.admin.IRegUserInfo;
import com._1c.v8.ibis.admin.IWorkingServerInfo;
import com._1c.v8.ibis.admin.InfoBaseInfo;

import java.lang.management.ManagementFactory;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * One cluster: its record, administrators, main manager, working servers with their processes,
 * and infobases.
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

    ClusterState(IClusterInfo info) {
        this.info = info;
    }

    Server server(UUID serverId) {
        Server server = servers.get(serverId);
        if (server == null) {
            throw new AgentAdminException("Working server not found: " + serverId);
        }
        return server;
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
        server(serverId);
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
        InfoBaseInfo infobase = infobases.get(infobaseId);
        if (infobase == null) {
            throw new AgentAdminException("Infobase not found: " + infobaseId);
        }
        return infobase;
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
        infobases.remove(infobaseId);
        infobaseModes.remove(infobaseId);
    }

    /**
     * A working server and the one working process it runs.
     */
    static final class Server {

        IWorkingServerInfo info;

        final UUID processId = UUID.randomUUID();

        final Date startedAt = new Date();

        final Map<String, String> authentications = new LinkedHashMap<>();

        Server(IWorkingServerInfo info) {
            this.info = info;
        }

        /**
         * The low bound of the first port range, or the server's main port when it has none.
         */
        int processPort() {
            return info.getPortRanges().isEmpty() ? info.getMainPort() : info.getPortRanges().get(0).getLowBound();
        }
    }
}
