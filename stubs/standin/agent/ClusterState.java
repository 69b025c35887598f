// Stand-in for the cluster agent, the server this library administers, which cannot be had here:
// the in-memory state of one cluster.
package standin.agent;

import com._1c.v8.ibis.admin.IClusterInfo;
import com._1c.v8.ibis.admin.IRegUserInfo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One cluster: its record and its administrators.
 */
final class ClusterState {

    IClusterInfo info;

    final Map<String, IRegUserInfo> admins = new LinkedHashMap<>();

    ClusterState(IClusterInfo info) {
        this.info = info;
    }
}
