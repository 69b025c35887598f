// Stand-in for the cluster agent, the server this library administers, which cannot be had here:
// its in-memory state.
package standin.agent;

import com._1c.v8.ibis.admin.AgentAdminException;
import com._1c.v8.ibis.admin.IClusterInfo;
import com._1c.v8.ibis.admin.IRegUserInfo;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * The agent's administrators and clusters. Callers hold the model's lock while they use it.
 */
final class AgentModel {

    static final UUID ZERO = new UUID(0, 0);

    final Map<String, IRegUserInfo> admins = new LinkedHashMap<>();

    final Map<UUID, ClusterState> clusters = new LinkedHashMap<>();

    /**
     * Fails unless the name and password belong to one of the administrators; with none
     * registered, anybody passes.
     */
    static void authenticate(Map<String, IRegUserInfo> admins, String name, String pwd, String where) {
        IRegUserInfo admin = admins.get(name);
        if (!admins.isEmpty() && (admin == null || !admin.getPassword().equals(pwd))) {
            throw new AgentAdminException("Administrator authentication failed for " + where + ": " + name);
        }
    }

    static void unregAdmin(Map<String, IRegUserInfo> admins, String name) {
        find(admins, name, "Administrator");
        admins.remove(name);
    }

    ClusterState cluster(UUID clusterId) {
        return find(clusters, clusterId, "Cluster");
    }

    /**
     * Gives the item under the key, or fails naming what was not found.
     */
    static <K, V> V find(Map<K, V> items, K key, String what) {
        V item = items.get(key);
        if (item == null) {
            throw new AgentAdminException(what + " not found: " + key);
        }
        return item;
    }

    /**
     * Registers a new cluster, or updates the known cluster with the record's id.
     */
    UUID regCluster(IClusterInfo info, boolean fresh) {
        if (fresh) {
            clusters.put(info.getClusterId(), new ClusterState(info));
        } else {
            cluster(info.getClusterId()).info = info;
        }
        return info.getClusterId();
    }

    /**
     * Finds the server running the working process, in whichever cluster.
     */
    ClusterState.Server processServer(UUID processId) {
        for (ClusterState cluster : clusters.values()) {
            ClusterState.Server server = cluster.findProcessServer(processId);
            if (server != null) {
                return server;
            }
        }
        throw new AgentAdminException("Working process not found: " + processId);
    }
}
