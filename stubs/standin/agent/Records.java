// Stand-in for the cluster agent, the server this library administers, which cannot be had here:
// the records that the library only parses, written in the layout its ServiceUtils.parseX reads.
package standin.agent;

import static standin.agent.AgentConnection.CODEC;

import com._1c.v8.ibis.internal.admin.ServiceUtils;

import java.util.Arrays;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Writers of the records that have no ServiceUtils.formatX.
 */
final class Records {

    /**
     * The services the stand-in runs in each cluster: name and description.
     */
    static final List<String[]> SERVICES = Arrays.asList(
        new String[] { "AdministrationService", "Cluster administration" },
        new String[] { "SessionService", "Connections, sessions and locks" },
        new String[] { "ResourceConsumptionService", "Resource consumption counters and limits" });

    static void manager(ChannelBuffer out, ClusterState cluster) {
        CODEC.encodeUuid(out, cluster.managerId);
        CODEC.encodeString(out, "Main cluster manager");
        CODEC.encodeString(out, cluster.info.getHostName());
        CODEC.encodeInt(out, 1);
        CODEC.encodeShort(out, cluster.info.getMainPort());
        CODEC.encodeString(out, ClusterState.PID);
    }

    static void service(ChannelBuffer out, String[] service, ClusterState cluster) {
        CODEC.encodeString(out, service[0]);
        CODEC.encodeString(out, service[1]);
        CODEC.encodeInt(out, 1);
        CODEC.encodeSize(out, 1);
        CODEC.encodeUuid(out, cluster.managerId);
    }

    /**
     * A running, enabled process whose load figures the stand-in does not measure.
     */
    static void process(ChannelBuffer out, ClusterState.Server server, int version) {
        CODEC.encodeUuid(out, server.processId);
        for (int i = 0; i < 6; i++) {
            CODEC.encodeDouble(out, 0); // average call times and threads
        }
        CODEC.encodeInt(out, 0); // capacity
        CODEC.encodeInt(out, 0); // connections
        CODEC.encodeString(out, server.info.getHostName());
        CODEC.encodeBoolean(out, true); // enabled
        CODEC.encodeSize(out, 0); // licenses
        CODEC.encodeShort(out, server.processPort());
        CODEC.encodeInt(out, 0); // memory excess time
        CODEC.encodeInt(out, 0); // memory size
        CODEC.encodeString(out, ClusterState.PID);
        CODEC.encodeInt(out, 1); // running
        CODEC.encodeInt(out, 0); // selection size
        CODEC.encodeLong(out, ServiceUtils.dateToTicks(server.startedAt));
        CODEC.encodeInt(out, 1); // in use
        CODEC.encodeInt(out, 0); // available performance
        if (version >= 9) {
            CODEC.encodeBoolean(out, false); // reserve
        }
    }

    private Records() {
    }
}
