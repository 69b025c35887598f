// Stand-in for the cluster agent, the server this library administers, which cannot be had here:
// the records that the library only parses, written in the layout its ServiceUtils.parseX reads.
package standin.agent;

import static standin.agent.AgentConnection.CODEC;

import com._1c.v8.ibis.admin.ILicenseInfo;
import com._1c.v8.ibis.internal.admin.ServiceUtils;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Writers of the records that have no ServiceUtils.formatX.
 */
final class Records {

    /**
     * The services the stand-in runs in each cluster: name and description.
     */
    /**
     * The clients that openClient plays run on this machine.
     */
    static final String CLIENT_HOST = InetAddress.getLoopbackAddress().getHostName();

    static final String CLIENT_ADDRESS = InetAddress.getLoopbackAddress().getHostAddress();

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
    static void process(ChannelBuffer out, ClusterState cluster, ClusterState.Server server, int version) {
        List<ILicenseInfo> licenses = new ArrayList<>();
        int connections = 0;
        for (ClusterState.Session session : cluster.sessions.values()) {
            if (session.processId.equals(server.processId)) {
                licenses.add(session.license);
                connections += session.connection == null ? 0 : 1;
            }
        }
        CODEC.encodeUuid(out, server.processId);
        for (int i = 0; i < 6; i++) {
            CODEC.encodeDouble(out, 0); // average call times and threads
        }
        CODEC.encodeInt(out, 0); // capacity
        CODEC.encodeInt(out, connections);
        CODEC.encodeString(out, server.info.getHostName());
        CODEC.encodeBoolean(out, true); // enabled
        licenses(out, licenses);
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

    static void licenses(ChannelBuffer out, List<ILicenseInfo> licenses) {
        CODEC.encodeSize(out, licenses.size());
        for (ILicenseInfo license : licenses) {
            CODEC.encodeString(out, license.getFullName());
            CODEC.encodeString(out, license.getFullPresentation());
            CODEC.encodeBoolean(out, license.isIssuedByServer());
            CODEC.encodeInt(out, license.getLicenseType());
            CODEC.encodeInt(out, license.getMaxUsersAll());
            CODEC.encodeInt(out, license.getMaxUsersCur());
            CODEC.encodeBoolean(out, license.isNet());
            CODEC.encodeString(out, license.getRmngrAddress());
            CODEC.encodeString(out, license.getRmngrPid());
            CODEC.encodeInt(out, license.getRmngrPort());
            CODEC.encodeString(out, license.getSeries());
            CODEC.encodeString(out, license.getShortPresentation());
        }
    }

    static void connectionShort(ChannelBuffer out, ClusterState.Connection connection) {
        ClusterState.Session session = connection.session;
        CODEC.encodeUuid(out, connection.id);
        CODEC.encodeString(out, session.application);
        CODEC.encodeInt(out, 0); // blocked by the lock service
        CODEC.encodeLong(out, ServiceUtils.dateToTicks(connection.connectedAt));
        CODEC.encodeInt(out, session.number);
        CODEC.encodeString(out, CLIENT_HOST);
        CODEC.encodeUuid(out, session.infobaseId);
        CODEC.encodeUuid(out, session.processId);
        CODEC.encodeInt(out, session.number);
    }

    /**
     * A connection whose traffic and timings the stand-in does not measure.
     */
    static void connection(ChannelBuffer out, ClusterState.Connection connection, int version) {
        ClusterState.Session session = connection.session;
        CODEC.encodeUuid(out, connection.id);
        CODEC.encodeString(out, session.application);
        CODEC.encodeInt(out, 0); // blocked by the DBMS
        zeros(out, 4); // bytes all and last 5 minutes, calls all and last 5 minutes
        CODEC.encodeLong(out, ServiceUtils.dateToTicks(connection.connectedAt));
        CODEC.encodeInt(out, session.number);
        CODEC.encodeInt(out, 0); // DBMS connection mode
        dbmsAndDurations(out);
        CODEC.encodeString(out, CLIENT_HOST);
        CODEC.encodeInt(out, 0); // infobase connection mode
        CODEC.encodeInt(out, 0); // thread mode
        CODEC.encodeString(out, session.userName);
        if (version >= 4) {
            zeros(out, 9); // memory, read bytes and write bytes: current, last 5 minutes, total
        }
    }

    /**
     * A session whose traffic and timings the stand-in does not measure; it is active while it has
     * a connection.
     */
    static void session(ChannelBuffer out, ClusterState.Session session, int version) {
        CODEC.encodeUuid(out, session.sid);
        CODEC.encodeString(out, session.application);
        CODEC.encodeInt(out, 0); // blocked by the DBMS
        CODEC.encodeInt(out, 0); // blocked by the lock service
        zeros(out, 2); // bytes all and last 5 minutes
        CODEC.encodeInt(out, 0); // calls all
        CODEC.encodeLong(out, 0); // calls last 5 minutes
        CODEC.encodeUuid(out, session.connection == null ? AgentModel.ZERO : session.connection.id);
        dbmsAndDurations(out);
        CODEC.encodeString(out, CLIENT_HOST);
        CODEC.encodeUuid(out, session.infobaseId);
        // Last active is always the session's start time in this stub, which never updates it,
        // unlike the real agent, which reports when the session was last active.
        CODEC.encodeLong(out, ServiceUtils.dateToTicks(session.startedAt)); // last active
        CODEC.encodeBoolean(out, false); // hibernated
        CODEC.encodeInt(out, 0); // passive session hibernate time
        CODEC.encodeInt(out, 0); // hibernate session terminate time
        licenses(out, Collections.<ILicenseInfo>singletonList(session.license));
        CODEC.encodeString(out, ""); // locale
        CODEC.encodeUuid(out, session.processId);
        CODEC.encodeInt(out, session.number);
        CODEC.encodeLong(out, ServiceUtils.dateToTicks(session.startedAt));
        CODEC.encodeString(out, session.userName);
        if (version >= 4) {
            zeros(out, 9); // memory, read bytes and write bytes: current, last 5 minutes, total
        }
        if (version >= 5) {
            CODEC.encodeInt(out, 0); // duration current service
            CODEC.encodeLong(out, 0); // duration last 5 minutes service
            CODEC.encodeInt(out, 0); // duration all service
            CODEC.encodeString(out, ""); // current service name
        }
        if (version >= 6) {
            zeros(out, 3); // CPU time current, last 5 minutes, all
        }
        if (version >= 7) {
            CODEC.encodeString(out, ""); // data separation
        }
        if (version >= 10) {
            CODEC.encodeString(out, CLIENT_ADDRESS);
        }
    }

    static void lock(ChannelBuffer out, ClusterState.Lock lock) {
        CODEC.encodeUuid(out, lock.connectionId);
        CODEC.encodeString(out, lock.descr);
        CODEC.encodeLong(out, ServiceUtils.dateToTicks(lock.lockedAt));
        CODEC.encodeUuid(out, lock.object);
        CODEC.encodeUuid(out, lock.sid);
    }

    /**
     * One value of a counter; the reading's time from version 8.
     */
    static void counterValue(ChannelBuffer out, String object, long collectionTime, long[] figures, Date time,
        int version) {
        CODEC.encodeString(out, object);
        CODEC.encodeLong(out, collectionTime);
        for (long figure : figures) {
            CODEC.encodeLong(out, figure);
        }
        if (version >= 8) {
            CODEC.encodeLong(out, ServiceUtils.dateToTicks(time));
        }
    }

    /**
     * The DBMS figures and call durations that connection and session records share, unmeasured.
     */
    private static void dbmsAndDurations(ChannelBuffer out) {
        zeros(out, 2); // DBMS bytes all and last 5 minutes
        CODEC.encodeString(out, ""); // DBMS process info
        CODEC.encodeInt(out, 0); // DBMS process took
        CODEC.encodeLong(out, 0); // DBMS process took at
        for (int i = 0; i < 4; i++) {
            CODEC.encodeInt(out, 0); // durations all, all DBMS, current, current DBMS
        }
        zeros(out, 2); // durations last 5 minutes and last 5 minutes DBMS
    }

    private static void zeros(ChannelBuffer out, int longs) {
        for (int i = 0; i < longs; i++) {
            CODEC.encodeLong(out, 0);
        }
    }

    private Records() {
    }
}
