/*
 * Converts cluster administration objects to and from the service wire format, writing into or
 * reading from a Netty ChannelBuffer through the supplied encoder or decoder. Each format method
 * writes one object's fields in a fixed order, and its parse twin reads them back in exactly that
 * order, so the two must always change together. List parsers read a size prefix and then call the
 * single-item parser that many times; several records also embed their own lists, such as port
 * ranges inside a working server or licenses inside a process or session. Where an int version is
 * passed, fields added in later protocol versions are written or read only when the version
 * reaches the matching ServiceMessageFormat constant. Dates travel as long tick counts produced
 * and consumed by dateToTicks and dateFromTicks in the JVM default time zone.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.admin.AssignmentRuleInfo;
import com._1c.v8.ibis.admin.ClusterInfo;
import com._1c.v8.ibis.admin.IAssignmentRuleInfo;
import com._1c.v8.ibis.admin.IClusterInfo;
import com._1c.v8.ibis.admin.IClusterManagerInfo;
import com._1c.v8.ibis.admin.IClusterServiceInfo;
import com._1c.v8.ibis.admin.IInfoBaseConnectionInfo;
import com._1c.v8.ibis.admin.IInfoBaseConnectionShort;
import com._1c.v8.ibis.admin.IInfoBaseInfo;
import com._1c.v8.ibis.admin.IInfoBaseInfoShort;
import com._1c.v8.ibis.admin.ILicenseInfo;
import com._1c.v8.ibis.admin.IObjectLockInfo;
import com._1c.v8.ibis.admin.IPortRangeInfo;
import com._1c.v8.ibis.admin.IRegUserInfo;
import com._1c.v8.ibis.admin.IResourceConsumptionCounter;
import com._1c.v8.ibis.admin.IResourceConsumptionCounterValue;
import com._1c.v8.ibis.admin.IResourceConsumptionLimit;
import com._1c.v8.ibis.admin.ISecurityProfile;
import com._1c.v8.ibis.admin.ISecurityProfileAddIn;
import com._1c.v8.ibis.admin.ISecurityProfileApplication;
import com._1c.v8.ibis.admin.ISecurityProfileCOMClass;
import com._1c.v8.ibis.admin.ISecurityProfileExternalModule;
import com._1c.v8.ibis.admin.ISecurityProfileInternetResource;
import com._1c.v8.ibis.admin.ISecurityProfileVirtualDirectory;
import com._1c.v8.ibis.admin.ISessionInfo;
import com._1c.v8.ibis.admin.IWorkingProcessInfo;
import com._1c.v8.ibis.admin.IWorkingServerInfo;
import com._1c.v8.ibis.admin.InfoBaseInfo;
import com._1c.v8.ibis.admin.InfoBaseInfoShort;
import com._1c.v8.ibis.admin.PortRangeInfo;
import com._1c.v8.ibis.admin.RegUserInfo;
import com._1c.v8.ibis.admin.ResourceConsumptionCounter;
import com._1c.v8.ibis.admin.ResourceConsumptionLimit;
import com._1c.v8.ibis.admin.SecurityProfile;
import com._1c.v8.ibis.admin.SecurityProfileAddIn;
import com._1c.v8.ibis.admin.SecurityProfileApplication;
import com._1c.v8.ibis.admin.SecurityProfileCOMClass;
import com._1c.v8.ibis.admin.SecurityProfileExternalModule;
import com._1c.v8.ibis.admin.SecurityProfileInternetResource;
import com._1c.v8.ibis.admin.SecurityProfileVirtualDirectory;
import com._1c.v8.ibis.admin.WorkingServerInfo;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Stateless holder of static codec helpers. Every method advances the shared buffer's read or
 * write position, so callers must invoke them in the exact sequence the enclosing message layout
 * requires; calling one out of turn misreads every later field.
 */
public final class ServiceUtils {
    /**
     * Tick value that dateToTicks produces for a local-time millisecond value of zero. Ticks run
     * ten per millisecond, so subtracting this constant and dividing by ten recovers local
     * milliseconds. It is public, so other code can apply the same shift.
     */
    public static final long AGE_DELTA = 621355968000000L;

    /**
     * Turns a Date into the wire tick count: the UTC milliseconds are shifted into the default
     * time zone, multiplied by ten and offset by AGE_DELTA. Example with a zone at offset 0:
     * getTime() of 1000 gives 10 * 1000 + 621355968000000 = 621355968010000. In a zone three hours
     * ahead, 10800000 ms is added before the multiply.
     */
    public static long dateToTicks(Date value) {
        if (value != null) {
            long date = value.getTime();
            // The epoch instant maps to 0 rather than to AGE_DELTA, so it is sent exactly like a
            // null date, and dateFromTicks turns that 0 back into new Date(0).
            if (date == 0)
                return 0;

            TimeZone tz = TimeZone.getDefault();
            // getOffset is evaluated at this very instant, so the daylight saving state of the
            // converted date applies, not that of the current moment.
            return 10 * (date + tz.getOffset(date)) + AGE_DELTA;
        } else {
            // A null date is sent as 0; after a round trip through dateFromTicks it comes back as
            // new Date(0), not null, so a reader cannot tell an absent date from the epoch.
            return 0;
        }
    }

    /**
     * Reverses dateToTicks: remove AGE_DELTA, divide by ten to get local milliseconds, then
     * subtract the default zone offset to get UTC. Example at offset 0: 621355968010000 gives
     * (621355968010000 - 621355968000000) / 10 = 1000, so new Date(1000).
     */
    public static Date dateFromTicks(long ticks) {
        // Zero and negative tick counts both yield the epoch Date; this method never returns null
        // and never throws for an out-of-range value.
        if (ticks > 0) {
            // Integer division drops any tick remainder: AGE_DELTA + 15 gives 1 ms, so precision
            // below one millisecond is lost on the way in.
            long date = (ticks - AGE_DELTA) / 10;
            TimeZone tz = TimeZone.getDefault();
            // Subtracting the offset undoes the addition in dateToTicks; in a zone three hours
            // ahead, a local value of 10801000 ms becomes new Date(1000).
            return new Date(date - tz.getOffset(date));
        } else {
            return new Date(0);
        }
    }

    // -------------------------------------------------------------------------
    // RegUserInfo
    // -------------------------------------------------------------------------

    public static void formatRegUserInfo(ChannelBuffer buf, IServiceWireEncoder encoder, IRegUserInfo value) {
        // Field order here is the wire layout parseRegUserInfo reads back; inserting or moving a
        // field on only one side shifts every later value. The value must not be null, since each
        // getter is called on it directly, and the password string is written like any other
        // field.
        encoder.encodeString(buf, value.getName());
        encoder.encodeString(buf, value.getDescr());
        encoder.encodeString(buf, value.getPassword());
        encoder.encodeBoolean(buf, value.isPasswordAuthAllowed());
        encoder.encodeBoolean(buf, value.isSysAuthAllowed());
        encoder.encodeString(buf, value.getSysUserName());
    }

    /**
     * Reads the six user fields in the same order formatRegUserInfo writes them; the two booleans
     * sit between the password and the system user name.
     */
    public static IRegUserInfo parseRegUserInfo(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        String name = decoder.decodeString(buf);
        String descr = decoder.decodeString(buf);
        String password = decoder.decodeString(buf);
        boolean passwordAuthAllowed = decoder.decodeBoolean(buf);
        boolean sysAuthAllowed = decoder.decodeBoolean(buf);
        String sysUserName = decoder.decodeString(buf);

        return new RegUserInfo(name, descr, password, passwordAuthAllowed, sysAuthAllowed, sysUserName);
    }

    /**
     * Reads a size prefix and then that many users. A size of 0 returns Collections.emptyList(),
     * which rejects modification, while a positive size returns a new ArrayList; callers should
     * therefore treat the result as read-only. A negative size skips the loop and returns an empty
     * ArrayList.
     */
    public static List<IRegUserInfo> parseRegUserInfos(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<IRegUserInfo> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseRegUserInfo(buf, decoder));
        }
        return result;
    }

    // -------------------------------------------------------------------------
    // IClusterInfo
    // -------------------------------------------------------------------------

    public static void formatClusterInfo(ChannelBuffer buf, IServiceWireEncoder encoder, IClusterInfo value, int version) {
        // Writes the cluster settings in the order parseClusterInfo expects. The main port goes
        // out through encodeShort and is read back with decodeUnsignedShort, so it comes back in
        // the range 0 to 65535 rather than as a negative number above 32767.
        encoder.encodeUuid(buf, value.getClusterId());
        encoder.encodeInt(buf, value.getExpirationTimeout());
        encoder.encodeString(buf, value.getHostName());
        encoder.encodeInt(buf, value.getLifeTimeLimit());
        encoder.encodeShort(buf, value.getMainPort());
        encoder.encodeInt(buf, value.getMaxMemorySize());
        encoder.encodeInt(buf, value.getMaxMemoryTimeLimit());
        encoder.encodeString(buf, value.getName());
        encoder.encodeInt(buf, value.getSecurityLevel());
        encoder.encodeInt(buf, value.getSessionFaultToleranceLevel());
        encoder.encodeInt(buf, value.getLoadBalancingMode());
        encoder.encodeInt(buf, value.getClusterRecyclingErrorsCountThreshold());
        encoder.encodeBoolean(buf, value.isClusterRecyclingKillProblemProcesses());
        // The kill-with-dump flag exists only from VERSION_8; for an older peer it is left out
        // entirely, so the message has the length that peer expects.
        if (version >= ServiceMessageFormat.VERSION_8) {
            encoder.encodeBoolean(buf, value.isClusterRecyclingKillByMemoryWithDump());
        }
    }

    public static IClusterInfo parseClusterInfo(ChannelBuffer buf, IServiceWireDecoder decoder, int version) throws ServiceWireCodecException {
        // The cluster id must be decoded first because it is the constructor argument; the setters
        // then consume the remaining fields in formatClusterInfo's order.
        ClusterInfo info = new ClusterInfo(decoder.decodeUuid(buf));
        info.setExpirationTimeout(decoder.decodeInt(buf));
        info.setHostName(decoder.decodeString(buf));
        info.setLifeTimeLimit(decoder.decodeInt(buf));
        info.setMainPort(decoder.decodeUnsignedShort(buf));
        info.setMaxMemorySize(decoder.decodeInt(buf));
        info.setMaxMemoryTimeLimit(decoder.decodeInt(buf));
        info.setName(decoder.decodeString(buf));
        info.setSecurityLevel(decoder.decodeInt(buf));
        info.setSessionFaultToleranceLevel(decoder.decodeInt(buf));
        info.setLoadBalancingMode(decoder.decodeInt(buf));
        info.setClusterRecyclingErrorsCountThreshold(decoder.decodeInt(buf));
        info.setClusterRecyclingKillProblemProcesses(decoder.decodeBoolean(buf));
        // Set to false when the peer's version predates the field, so the returned object has a
        // defined value in every case.
        boolean clusterRecyclingKillByMemoryWithDump = false;
        if (version >= ServiceMessageFormat.VERSION_8) {
            clusterRecyclingKillByMemoryWithDump = decoder.decodeBoolean(buf);
        }
        info.setClusterRecyclingKillByMemoryWithDump(clusterRecyclingKillByMemoryWithDump);

        return info;
    }

    /**
     * Every entry is parsed with the same version, since all clusters in one message share one
     * layout; a mismatch would desynchronize the whole list.
     */
    public static List<IClusterInfo> parseClusterInfos(ChannelBuffer buf, IServiceWireDecoder decoder, int version) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<IClusterInfo> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseClusterInfo(buf, decoder, version));
        }
        return result;
    }

    // -------------------------------------------------------------------------
    // IClusterManagerInfo
    // -------------------------------------------------------------------------

    public static IClusterManagerInfo parseClusterManagerInfo(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        // Reads a cluster manager record, which this class only parses and never formats. The pid
        // arrives as a string, mainManager as an int, and mainPort as an unsigned short in the
        // range 0 to 65535.
        UUID clusterManagerId = decoder.decodeUuid(buf);
        String descr = decoder.decodeString(buf);
        String hostName = decoder.decodeString(buf);
        int mainManager = decoder.decodeInt(buf);
        int mainPort = decoder.decodeUnsignedShort(buf);
        String pid = decoder.decodeString(buf);

        return new ClusterManagerInfo(clusterManagerId, descr, hostName, mainManager, mainPort, pid);
    }

    /**
     * Same size-prefixed scheme as the other list parsers: 0 gives an immutable empty list, a
     * positive count gives a new ArrayList of that many managers.
     */
    public static List<IClusterManagerInfo> parseClusterManagerInfos(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<IClusterManagerInfo> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseClusterManagerInfo(buf, decoder));
        }

        return result;
    }

    // -------------------------------------------------------------------------
    // IPortRangeInfo
    // -------------------------------------------------------------------------

    public static void formatPortRangeInfo(ChannelBuffer buf, IServiceWireEncoder encoder, IPortRangeInfo info) {
        // The high bound precedes the low bound on the wire, and parsePortRangeInfo reads them in
        // that same order; swapping either side would silently exchange the bounds with no
        // decoding error.
        encoder.encodeShort(buf, info.getHighBound());
        encoder.encodeShort(buf, info.getLowBound());
    }

    public static IPortRangeInfo parsePortRangeInfo(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        // Both bounds are read unsigned, so a range such as 60000 to 60100 comes back as positive
        // ints.
        int highBound = decoder.decodeUnsignedShort(buf);
        int lowBound = decoder.decodeUnsignedShort(buf);

        // PortRangeInfo takes the high bound first, mirroring the wire order.
        return new PortRangeInfo(highBound, lowBound);
    }

    /**
     * Writes the count before the entries, the layout parsePortRangeInfos expects. A null list
     * throws on size(); an empty list writes only a size of 0, which the parser turns into an
     * immutable empty list.
     */
    public static void formatPortRangeInfos(ChannelBuffer buf, IServiceWireEncoder encoder, List<IPortRangeInfo> infos) {
        encoder.encodeSize(buf, infos.size());
        for (IPortRangeInfo info : infos) {
            formatPortRangeInfo(buf, encoder, info);
        }
    }

    /**
     * Used both on its own and from parseWorkingServerInfo, where the ranges sit in the middle of
     * a server record, so every entry must be fully consumed before the server's remaining fields
     * are read.
     */
    public static List<IPortRangeInfo> parsePortRangeInfos(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<IPortRangeInfo> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parsePortRangeInfo(buf, decoder));
        }

        return result;
    }

    // -------------------------------------------------------------------------
    // IWorkingServerInfo
    // -------------------------------------------------------------------------

    public static void formatWorkingServerInfo(ChannelBuffer buf, IServiceWireEncoder encoder, IWorkingServerInfo info, int version) {
        // Writes the server record in the order parseWorkingServerInfo reads it, with the port
        // ranges embedded as a size-prefixed list between the dedicated-managers flag and the
        // VERSION_8 memory fields. Both ports are written as shorts and read back unsigned.
        encoder.encodeUuid(buf, info.getWorkingServerId());
        encoder.encodeString(buf, info.getHostName());
        encoder.encodeShort(buf, info.getMainPort());
        encoder.encodeString(buf, info.getName());
        encoder.encodeBoolean(buf, info.isMainServer());
        encoder.encodeLong(buf, info.getSafeWorkingProcessesMemoryLimit());
        encoder.encodeLong(buf, info.getSafeCallMemoryLimit());
        encoder.encodeInt(buf, info.getInfoBasesPerWorkingProcessLimit());
        encoder.encodeLong(buf, info.getWorkingProcessMemoryLimit());
        encoder.encodeInt(buf, info.getConnectionsPerWorkingProcessLimit());
        encoder.encodeShort(buf, info.getClusterMainPort());
        encoder.encodeBoolean(buf, info.isDedicatedManagers());
        // This nested list sits mid-record, so its length decides where the following fields
        // begin; its count prefix is written even when the list is empty.
        formatPortRangeInfos(buf, encoder, info.getPortRanges());
        // Three total-memory settings exist only from VERSION_8 and are omitted for older peers.
        if (version >= ServiceMessageFormat.VERSION_8) {
            encoder.encodeLong(buf, info.getCriticalProcessesTotalMemory());
            encoder.encodeLong(buf, info.getTemporaryAllowedProcessesTotalMemory());
            encoder.encodeLong(buf, info.getTemporaryAllowedProcessesTotalMemoryTimeLimit());
        }
    }

    public static IWorkingServerInfo parseWorkingServerInfo(ChannelBuffer buf, IServiceWireDecoder decoder, int version) throws ServiceWireCodecException {
        // All fields are decoded into locals first, in wire order, and only then assembled,
        // because the constructor needs the id, name and clusterMainPort, which arrive at the
        // first, fourth and eleventh positions.
        UUID workingServerId = decoder.decodeUuid(buf);
        String hostName = decoder.decodeString(buf);
        int mainPort = decoder.decodeUnsignedShort(buf);
        String name = decoder.decodeString(buf);
        boolean mainServer = decoder.decodeBoolean(buf);
        long safeWorkingProcessesMemoryLimit = decoder.decodeLong(buf);
        long safeCallMemoryLimit = decoder.decodeLong(buf);
        int infoBasesPerWorkingProcessLimit = decoder.decodeInt(buf);
        long workingProcessMemoryLimit = decoder.decodeLong(buf);
        int connectionsPerWorkingProcessLimit = decoder.decodeInt(buf);
        int clusterMainPort = decoder.decodeUnsignedShort(buf);
        boolean dedicatedManagers = decoder.decodeBoolean(buf);
        List<IPortRangeInfo> portRanges = parsePortRangeInfos(buf, decoder);
        // These stay at 0 when the peer is older than VERSION_8 and does not send the three memory
        // settings.
        long criticalProcessesTotalMemory = 0;
        long temporaryAllowedProcessesTotalMemory = 0;
        long temporaryAllowedProcessesTotalMemoryTimeLimit = 0;
        if (version >= ServiceMessageFormat.VERSION_8) {
            criticalProcessesTotalMemory = decoder.decodeLong(buf);
            temporaryAllowedProcessesTotalMemory = decoder.decodeLong(buf);
            temporaryAllowedProcessesTotalMemoryTimeLimit = decoder.decodeLong(buf);
        }

        // The remaining values are applied through setters after construction; their order no
        // longer matters here, because all reading from the buffer has already finished.
        WorkingServerInfo info = new WorkingServerInfo(workingServerId, name, clusterMainPort);
        info.setHostName(hostName);
        info.setMainPort(mainPort);
        info.setMainServer(mainServer);
        info.setSafeWorkingProcessesMemoryLimit(safeWorkingProcessesMemoryLimit);
        info.setSafeCallMemoryLimit(safeCallMemoryLimit);
        info.setInfoBasesPerWorkingProcessLimit(infoBasesPerWorkingProcessLimit);
        info.setWorkingProcessMemoryLimit(workingProcessMemoryLimit);
        info.setConnectionsPerWorkingProcessLimit(connectionsPerWorkingProcessLimit);
        info.setDedicatedManagers(dedicatedManagers);
        info.setPortRanges(portRanges);
        info.setCriticalProcessesTotalMemory(criticalProcessesTotalMemory);
        info.setTemporaryAllowedProcessesTotalMemory(temporaryAllowedProcessesTotalMemory);
        info.setTemporaryAllowedProcessesTotalMemoryTimeLimit(temporaryAllowedProcessesTotalMemoryTimeLimit);

        return info;
    }

    /**
     * The version is forwarded to every server, so the VERSION_8 memory fields are read or skipped
     * identically for each entry.
     */
    public static List<IWorkingServerInfo> parseWorkingServerInfos(ChannelBuffer buf, IServiceWireDecoder decoder, int version) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<IWorkingServerInfo> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseWorkingServerInfo(buf, decoder, version));
        }

        return result;
    }

    // -------------------------------------------------------------------------
    // IWorkingProcessInfo
    // -------------------------------------------------------------------------

    public static IWorkingProcessInfo parseWorkingProcessInfo(ChannelBuffer buf, IServiceWireDecoder decoder, int version) throws ServiceWireCodecException {
        // Reads a working process record, which this class only parses. The record contains a
        // nested license list after the enable flag, read by parseLicenseInfos, so the fields
        // after it line up only if that list is consumed completely.
        UUID processId = decoder.decodeUuid(buf);
        double avgBackCallTime = decoder.decodeDouble(buf);
        double avgCallTime = decoder.decodeDouble(buf);
        double avgDBCallTime = decoder.decodeDouble(buf);
        double avgLockCallTime = decoder.decodeDouble(buf);
        double avgServerCallTime = decoder.decodeDouble(buf);
        double avgThreads = decoder.decodeDouble(buf);
        int capacity = decoder.decodeInt(buf);
        int connections = decoder.decodeInt(buf);
        String hostName = decoder.decodeString(buf);
        boolean enable = decoder.decodeBoolean(buf);
        List<ILicenseInfo> licenses = parseLicenseInfos(buf, decoder);
        int mainPort = decoder.decodeUnsignedShort(buf);
        int memoryExcessTime = decoder.decodeInt(buf);
        int memorySize = decoder.decodeInt(buf);
        String pid = decoder.decodeString(buf);
        int running = decoder.decodeInt(buf);
        int selectionSize = decoder.decodeInt(buf);
        // startedAt arrives as ticks and is converted with dateFromTicks in the constructor call;
        // a tick value of 0 becomes the epoch Date.
        long startedAt = decoder.decodeLong(buf);
        int use = decoder.decodeInt(buf);
        int availablePerformance = decoder.decodeInt(buf);
        // reserve is on the wire only from VERSION_9; older peers yield false.
        boolean reserve = false;
        if (version >= ServiceMessageFormat.VERSION_9) {
            reserve = decoder.decodeBoolean(buf);
        }

        // The constructor arguments follow the wire order exactly, so a new field must be added at
        // the same position in the reads and in this call.
        return new WorkingProcessInfo(processId, avgBackCallTime, avgCallTime, avgDBCallTime, avgLockCallTime,
                avgServerCallTime, avgThreads, capacity, connections, hostName, enable, licenses, mainPort,
                memoryExcessTime, memorySize, pid, running, selectionSize, dateFromTicks(startedAt),
                use, availablePerformance, reserve);
    }

    /**
     * The version is passed through so the VERSION_9 reserve flag is read consistently for every
     * process in the list.
     */
    public static List<IWorkingProcessInfo> parseWorkingProcessInfos(ChannelBuffer buf, IServiceWireDecoder decoder, int version) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<IWorkingProcessInfo> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseWorkingProcessInfo(buf, decoder, version));
        }

        return result;
    }

    // -------------------------------------------------------------------------
    // ILicenseInfo
    // -------------------------------------------------------------------------

    public static ILicenseInfo parseLicenseInfo(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        // Reads the twelve license fields in wire order; none is version-gated, so the layout is
        // the same for every peer version. rmngrPort is a full four-byte int here, unlike the
        // unsigned-short ports in server and process records.
        String fullName = decoder.decodeString(buf);
        String fullPresentation = decoder.decodeString(buf);
        boolean issuedByServer = decoder.decodeBoolean(buf);
        int licenseType = decoder.decodeInt(buf);
        int maxUsersAll = decoder.decodeInt(buf);
        int maxUsersCur = decoder.decodeInt(buf);
        boolean net = decoder.decodeBoolean(buf);
        String rmngrAddress = decoder.decodeString(buf);
        String rmngrPid = decoder.decodeString(buf);
        int rmngrPort = decoder.decodeInt(buf);
        String series = decoder.decodeString(buf);
        String shortPresentation = decoder.decodeString(buf);

        return new LicenseInfo(fullName, fullPresentation, issuedByServer,
                licenseType, maxUsersAll, maxUsersCur,
                net, rmngrAddress, rmngrPid,
                rmngrPort, series, shortPresentation);
    }

    /**
     * Called for standalone license lists and from inside process and session records; in the
     * nested case an empty list occupies only its size prefix.
     */
    public static List<ILicenseInfo> parseLicenseInfos(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<ILicenseInfo> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseLicenseInfo(buf, decoder));
        }

        return result;
    }

    // -------------------------------------------------------------------------
    // IClusterServiceInfo
    // -------------------------------------------------------------------------

    public static IClusterServiceInfo parseClusterServiceInfo(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        // After name, description and mainOnly, the record carries its own size-prefixed list of
        // UUIDs, read directly here instead of through a separate parser.
        String name = decoder.decodeString(buf);
        String descr = decoder.decodeString(buf);
        int mainOnly = decoder.decodeInt(buf);
        // Unlike the list parsers, this inner list is always a new ArrayList, even for a size of
        // 0, so it is mutable in every case.
        List<UUID> clusterManagerIds = new ArrayList<>();
        int length = decoder.decodeSize(buf);
        for (int i = 0; i < length; ++i) {
            clusterManagerIds.add(decoder.decodeUuid(buf));
        }

        return new ClusterServiceInfo(name, descr, mainOnly, clusterManagerIds);
    }

    /**
     * Each service entry contains its own UUID list, so the outer loop depends on every inner list
     * being read to its end.
     */
    public static List<IClusterServiceInfo> parseClusterServiceInfos(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<IClusterServiceInfo> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseClusterServiceInfo(buf, decoder));
        }

        return result;
    }

    // -------------------------------------------------------------------------
    // IInfoBaseInfo
    // -------------------------------------------------------------------------

    public static void formatInfoBaseInfo(ChannelBuffer buf, IServiceWireEncoder encoder, IInfoBaseInfo info, int version) {
        // Writes the infobase record in the order parseInfoBaseInfo reads it. The two denial dates
        // are converted to ticks through dateToTicks, and the database password travels as an
        // ordinary string field.
        encoder.encodeUuid(buf, info.getInfoBaseId());
        encoder.encodeInt(buf, info.getDateOffset());
        encoder.encodeString(buf, info.getDbms());
        encoder.encodeString(buf, info.getDbName());
        encoder.encodeString(buf, info.getDbPassword());
        encoder.encodeString(buf, info.getDbServerName());
        encoder.encodeString(buf, info.getDbUser());
        // deniedFrom and deniedTo surround the denial message and parameter strings; their
        // positions must match the two decodeLong calls in parseInfoBaseInfo.
        encoder.encodeLong(buf, dateToTicks(info.getDeniedFrom()));
        encoder.encodeString(buf, info.getDeniedMessage());
        encoder.encodeString(buf, info.getDeniedParameter());
        encoder.encodeLong(buf, dateToTicks(info.getDeniedTo()));
        encoder.encodeString(buf, info.getDescr());
        encoder.encodeString(buf, info.getLocale());
        encoder.encodeString(buf, info.getName());
        encoder.encodeString(buf, info.getPermissionCode());
        encoder.encodeBoolean(buf, info.isScheduledJobsDenied());
        encoder.encodeInt(buf, info.getSecurityLevel());
        encoder.encodeBoolean(buf, info.isSessionsDenied());
        encoder.encodeInt(buf, info.getLicenseDistributionAllowed());
        encoder.encodeString(buf, info.getExternalSessionManagerConnectionString());
        encoder.encodeBoolean(buf, info.getExternalSessionManagerRequired());
        encoder.encodeString(buf, info.getSecurityProfileName());
        encoder.encodeString(buf, info.getSafeModeSecurityProfileName());
        // The reserve-working-processes flag exists only from VERSION_9 and is omitted for older
        // peers.
        if (version >= ServiceMessageFormat.VERSION_9) {
            encoder.encodeBoolean(buf, info.getReserveWorkingProcesses());
        }
    }

    public static IInfoBaseInfo parseInfoBaseInfo(ChannelBuffer buf, IServiceWireDecoder decoder, int version) throws ServiceWireCodecException {
        // Reads every field into a local first, because securityLevel, which the constructor needs
        // alongside the id, arrives after sixteen other fields.
        UUID infoBaseId = decoder.decodeUuid(buf);
        int dateOffset = decoder.decodeInt(buf);
        String dbms = decoder.decodeString(buf);
        String dbName = decoder.decodeString(buf);
        String dbPassword = decoder.decodeString(buf);
        String dbServerName = decoder.decodeString(buf);
        String dbUser = decoder.decodeString(buf);
        long deniedFrom = decoder.decodeLong(buf);
        String deniedMessage = decoder.decodeString(buf);
        String deniedParameter = decoder.decodeString(buf);
        long deniedTo = decoder.decodeLong(buf);
        String descr = decoder.decodeString(buf);
        String locale = decoder.decodeString(buf);
        String name = decoder.decodeString(buf);
        String permissionCode = decoder.decodeString(buf);
        boolean scheduledJobsDenied = decoder.decodeBoolean(buf);
        int securityLevel = decoder.decodeInt(buf);
        boolean sessionsDenied = decoder.decodeBoolean(buf);
        int licenseDistribution = decoder.decodeInt(buf);
        String externalConnectionString = decoder.decodeString(buf);
        boolean externalSessionManagerRequired = decoder.decodeBoolean(buf);
        String securityProfileName = decoder.decodeString(buf);
        String safeModeSecurityProfileName = decoder.decodeString(buf);
        // Stays false for peers older than VERSION_9, which do not send the flag.
        boolean reserveWorkingProcesses = false;
        if (version >= ServiceMessageFormat.VERSION_9) {
            reserveWorkingProcesses = decoder.decodeBoolean(buf);
        }

        InfoBaseInfo info = new InfoBaseInfo(infoBaseId, securityLevel);
        info.setDateOffset(dateOffset);
        info.setDbms(dbms);
        info.setDbName(dbName);
        info.setDbPassword(dbPassword);
        info.setDbServerName(dbServerName);
        info.setDbUser(dbUser);
        // The tick values become Dates here; 0 or negative ticks give new Date(0), so a null date
        // sent by formatInfoBaseInfo returns as the epoch.
        info.setDeniedFrom(dateFromTicks(deniedFrom));
        info.setDeniedMessage(deniedMessage);
        info.setDeniedParameter(deniedParameter);
        info.setDeniedTo(dateFromTicks(deniedTo));
        info.setDescr(descr);
        info.setLocale(locale);
        info.setName(name);
        info.setPermissionCode(permissionCode);
        info.setScheduledJobsDenied(scheduledJobsDenied);
        info.setSessionsDenied(sessionsDenied);
        info.setLicenseDistributionAllowed(licenseDistribution);
        info.setExternalSessionManagerConnectionString(externalConnectionString);
        info.setExternalSessionManagerRequired(externalSessionManagerRequired);
        info.setSecurityProfileName(securityProfileName);
        info.setSafeModeSecurityProfileName(safeModeSecurityProfileName);
        info.setReserveWorkingProcesses(reserveWorkingProcesses);

        return info;
    }

    /**
     * The version is forwarded to each infobase so the VERSION_9 flag is handled the same way for
     * all entries.
     */
    public static List<IInfoBaseInfo> parseInfoBaseInfos(ChannelBuffer buf, IServiceWireDecoder decoder, int version) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<IInfoBaseInfo> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseInfoBaseInfo(buf, decoder, version));
        }

        return result;
    }

    // -------------------------------------------------------------------------
    // IInfoBaseInfoShort
    // -------------------------------------------------------------------------

    public static void formatInfoBaseInfoShort(ChannelBuffer buf, IServiceWireEncoder encoder, IInfoBaseInfoShort info) {
        // Writes only the id, description and name, in the order parseInfoBaseInfoShort reads
        // them; the short form has no version-gated fields.
        encoder.encodeUuid(buf, info.getInfoBaseId());
        encoder.encodeString(buf, info.getDescr());
        encoder.encodeString(buf, info.getName());
    }

    /**
     * The id is decoded first because it is the constructor argument; the description precedes the
     * name on the wire.
     */
    public static IInfoBaseInfoShort parseInfoBaseInfoShort(ChannelBuffer buf, IServiceWireDecoder decoder, int version) throws ServiceWireCodecException {
        InfoBaseInfoShort info = new InfoBaseInfoShort(decoder.decodeUuid(buf));
        info.setDescr(decoder.decodeString(buf));
        info.setName(decoder.decodeString(buf));

        return info;
    }

    /**
     * Builds the list of short infobase records with the usual size-prefixed loop.
     */
    public static List<IInfoBaseInfoShort> parseInfoBaseInfoShorts(ChannelBuffer buf, IServiceWireDecoder decoder, int version) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<IInfoBaseInfoShort> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseInfoBaseInfoShort(buf, decoder, version));
        }

        return result;
    }

    // -------------------------------------------------------------------------
    // IInfoBaseConnectionShort
    // -------------------------------------------------------------------------

    public static IInfoBaseConnectionShort parseInfoBaseConnectionShort(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        // Reads a connection summary: its id, application, an int blocking value, the connect time
        // as ticks, connection number and host, then two more UUIDs and the session number. This
        // class only parses this record.
        UUID infoBaseConnectionId = decoder.decodeUuid(buf);
        String application = decoder.decodeString(buf);
        int blockedByLs = decoder.decodeInt(buf);
        long connectedAt = decoder.decodeLong(buf);
        int connId = decoder.decodeInt(buf);
        String host = decoder.decodeString(buf);
        UUID infoBaseId = decoder.decodeUuid(buf);
        UUID workingProcessId = decoder.decodeUuid(buf);
        int sessionNumber = decoder.decodeInt(buf);

        // connectedAt ticks are converted to a Date while building the object.
        return new InfoBaseConnectionShort(infoBaseConnectionId, application, blockedByLs,
                dateFromTicks(connectedAt), connId, host,
                infoBaseId, workingProcessId, sessionNumber);
    }

    /**
     * Size-prefixed list of connection summaries; 0 returns an immutable empty list.
     */
    public static List<IInfoBaseConnectionShort> parseInfoBaseConnectionShorts(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<IInfoBaseConnectionShort> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseInfoBaseConnectionShort(buf, decoder));
        }

        return result;
    }

    // -------------------------------------------------------------------------
    // IInfoBaseConnectionInfo
    // -------------------------------------------------------------------------

    public static IInfoBaseConnectionInfo parseInfoBaseConnectionInfo(ChannelBuffer buf, IServiceWireDecoder decoder, int version) throws ServiceWireCodecException {
        // The builder is keyed by the first UUID. Each chained call evaluates its decoder argument
        // before the next call runs, so the chain order is the wire order; moving any call changes
        // which bytes it reads.
        InfoBaseConnectionInfo.Builder builder = InfoBaseConnectionInfo.builder(decoder.decodeUuid(buf));
        // callsAll is decoded as a long, so all eight bytes are consumed and the following fields
        // stay aligned, then cast to int, keeping the low 32 bits. parseSessionInfo reads its
        // callsAll as a four-byte int, so the two chains must not be copied into each other.
        builder
            .appId(decoder.decodeString(buf))
            .blockedByDbms(decoder.decodeInt(buf))
            .bytesAll(decoder.decodeLong(buf))
            .bytesLast5Min(decoder.decodeLong(buf))
            .callsAll((int)decoder.decodeLong(buf))
            .callsLast5Min(decoder.decodeLong(buf))
            .connectedAt(dateFromTicks(decoder.decodeLong(buf)))
            .connId(decoder.decodeInt(buf))
            .dbConnMode(decoder.decodeInt(buf))
            .dbmsBytesAll(decoder.decodeLong(buf))
            .dbmsBytesLast5Min(decoder.decodeLong(buf))
            .dbProcInfo(decoder.decodeString(buf))
            .dbProcTook(decoder.decodeInt(buf))
            .dbProcTookAt(dateFromTicks(decoder.decodeLong(buf)))
            .durationAll(decoder.decodeInt(buf))
            .durationAllDbms(decoder.decodeInt(buf))
            .durationCurrent(decoder.decodeInt(buf))
            .durationCurrentDbms(decoder.decodeInt(buf))
            .durationLast5Min(decoder.decodeLong(buf))
            .durationLast5MinDbms(decoder.decodeLong(buf))
            .hostName(decoder.decodeString(buf))
            .ibConnMode(decoder.decodeInt(buf))
            .threadMode(decoder.decodeInt(buf))
            .userName(decoder.decodeString(buf))
            ;

        // Nine memory and read/write counters follow only from VERSION_4; for older versions the
        // builder never receives them and keeps its initial values.
        if (version >= ServiceMessageFormat.VERSION_4) {
            builder
                .memoryCurrent(decoder.decodeLong(buf))
                .memoryLast5Min(decoder.decodeLong(buf))
                .memoryTotal(decoder.decodeLong(buf))
                .readBytesCurrent(decoder.decodeLong(buf))
                .readBytesLast5Min(decoder.decodeLong(buf))
                .readBytesTotal(decoder.decodeLong(buf))
                .writeBytesCurrent(decoder.decodeLong(buf))
                .writeBytesLast5Min(decoder.decodeLong(buf))
                .writeBytesTotal(decoder.decodeLong(buf))
                ;
        }

        // build() runs only after every gated block, so the object holds all fields the peer sent.
        return builder.build();
    }

    /**
     * The version is passed to each connection so the VERSION_4 counters are read or skipped
     * uniformly across the list.
     */
    public static List<IInfoBaseConnectionInfo> parseInfoBaseConnectionInfos(ChannelBuffer buf, IServiceWireDecoder decoder, int version) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<IInfoBaseConnectionInfo> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseInfoBaseConnectionInfo(buf, decoder, version));
        }

        return result;
    }

    // -------------------------------------------------------------------------
    // ISessionInfo
    // -------------------------------------------------------------------------

    public static ISessionInfo parseSessionInfo(ChannelBuffer buf, IServiceWireDecoder decoder, int version) throws ServiceWireCodecException {
        // Reads the session record through a builder keyed by the session UUID; as with connection
        // info, the chain order is the read order. A nested license list sits between
        // hibernateSessionTerminateTime and locale, so the fields after it depend on that list
        // being consumed fully.
        SessionInfo.Builder builder = SessionInfo.builder(decoder.decodeUuid(buf));
        // Three timestamps in this chain, dbProcTookAt, lastActiveAt and startedAt, arrive as
        // ticks and pass through dateFromTicks.
        builder
            .appId(decoder.decodeString(buf))
            .blockedByDbms(decoder.decodeInt(buf))
            .blockedByLs(decoder.decodeInt(buf))
            .bytesAll(decoder.decodeLong(buf))
            .bytesLast5Min(decoder.decodeLong(buf))
            .callsAll(decoder.decodeInt(buf))
            .callsLast5Min(decoder.decodeLong(buf))
            .connectionId(decoder.decodeUuid(buf))
            .dbmsBytesAll(decoder.decodeLong(buf))
            .dbmsBytesLast5Min(decoder.decodeLong(buf))
            .dbProcInfo(decoder.decodeString(buf))
            .dbProcTook(decoder.decodeInt(buf))
            .dbProcTookAt(dateFromTicks(decoder.decodeLong(buf)))
            .durationAll(decoder.decodeInt(buf))
            .durationAllDbms(decoder.decodeInt(buf))
            .durationCurrent(decoder.decodeInt(buf))
            .durationCurrentDbms(decoder.decodeInt(buf))
            .durationLast5Min(decoder.decodeLong(buf))
            .durationLast5MinDbms(decoder.decodeLong(buf))
            .host(decoder.decodeString(buf))
            .infoBaseId(decoder.decodeUuid(buf))
            .lastActiveAt(dateFromTicks(decoder.decodeLong(buf)))
            .hibernate(decoder.decodeBoolean(buf))
            .passiveSessionHibernateTime(decoder.decodeInt(buf))
            .hibernateSessionTerminateTime(decoder.decodeInt(buf))
            .licenses(parseLicenseInfos(buf, decoder))
            .locale(decoder.decodeString(buf))
            .workingProcessId(decoder.decodeUuid(buf))
            .sessionId(decoder.decodeInt(buf))
            .startedAt(dateFromTicks(decoder.decodeLong(buf)))
            .userName(decoder.decodeString(buf))
            ;

        // Version blocks must stay in this order: memory and I/O from VERSION_4, service durations
        // from VERSION_5, CPU time from VERSION_6, data separation from VERSION_7 and client
        // address from VERSION_10. Each check is independent, so a block is read whenever the
        // version reaches its constant.
        if (version >= ServiceMessageFormat.VERSION_4) {
            builder
                .memoryCurrent(decoder.decodeLong(buf))
                .memoryLast5Min(decoder.decodeLong(buf))
                .memoryTotal(decoder.decodeLong(buf))
                .readBytesCurrent(decoder.decodeLong(buf))
                .readBytesLast5Min(decoder.decodeLong(buf))
                .readBytesTotal(decoder.decodeLong(buf))
                .writeBytesCurrent(decoder.decodeLong(buf))
                .writeBytesLast5Min(decoder.decodeLong(buf))
                .writeBytesTotal(decoder.decodeLong(buf))
                ;
        }

        // durationLast5MinService is a long between two int fields; each width must match what the
        // sender writes, or every later block is misread.
        if (version >= ServiceMessageFormat.VERSION_5) {
            builder
                .durationCurrentService(decoder.decodeInt(buf))
                .durationLast5MinService(decoder.decodeLong(buf))
                .durationAllService(decoder.decodeInt(buf))
                .currentServiceName(decoder.decodeString(buf))
                ;
        }

        if (version >= ServiceMessageFormat.VERSION_6) {
            builder
                .cpuTimeCurrent(decoder.decodeLong(buf))
                .cpuTimeLast5Min(decoder.decodeLong(buf))
                .cpuTimeAll(decoder.decodeLong(buf))
                ;
        }
        if (version >= ServiceMessageFormat.VERSION_7) {
            builder
                .dataSeparation(decoder.decodeString(buf))
                ;
        }
        // This method has no VERSION_8 or VERSION_9 block, so after the VERSION_7 field the next
        // possible read is the client address.
        if (version >= ServiceMessageFormat.VERSION_10) {
            builder
                .clientIPAddress(decoder.decodeString(buf))
                ;
        }

        return builder.build();
    }

    /**
     * Each session is parsed with the same version, so the optional blocks line up for every
     * entry.
     */
    public static List<ISessionInfo> parseSessionInfos(ChannelBuffer buf, IServiceWireDecoder decoder, int version) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<ISessionInfo> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseSessionInfo(buf, decoder, version));
        }

        return result;
    }

    // -------------------------------------------------------------------------
    // IObjectLockInfo
    // -------------------------------------------------------------------------

    public static IObjectLockInfo parseObjectLock(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        // Reads a lock record: a UUID, a description string, a tick timestamp and two more UUIDs;
        // lockedAt becomes a Date through dateFromTicks when the object is built.
        UUID connectionId = decoder.decodeUuid(buf);
        String lockDescr = decoder.decodeString(buf);
        long lockedAt = decoder.decodeLong(buf);
        UUID object = decoder.decodeUuid(buf);
        UUID sid = decoder.decodeUuid(buf);

        return new ObjectLock(connectionId, lockDescr, dateFromTicks(lockedAt), object, sid);
    }

    /**
     * Size-prefixed list of locks; 0 returns an immutable empty list.
     */
    public static List<IObjectLockInfo> parseObjectLocks(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<IObjectLockInfo> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseObjectLock(buf, decoder));
        }

        return result;
    }

    // -------------------------------------------------------------------------
    // IAssignmentRuleInfo
    // -------------------------------------------------------------------------

    public static void formatAssignmentRuleInfo(ChannelBuffer buf, IServiceWireEncoder encoder, IAssignmentRuleInfo info) {
        // Writes the rule in the order parseAssignmentRuleInfo reads it: id, object type, infobase
        // name, rule type, application extension and priority. Nothing here is version-gated.
        encoder.encodeUuid(buf, info.getAssignmentRuleId());
        encoder.encodeString(buf, info.getObjectType());
        encoder.encodeString(buf, info.getInfoBaseName());
        encoder.encodeInt(buf, info.getRuleType());
        encoder.encodeString(buf, info.getApplicationExt());
        encoder.encodeInt(buf, info.getPriority());
    }

    public static IAssignmentRuleInfo parseAssignmentRuleInfo(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        // The rule id is decoded first because it is the constructor argument; the setters follow
        // the formatter's order.
        AssignmentRuleInfo info = new AssignmentRuleInfo(decoder.decodeUuid(buf));
        info.setObjectType(decoder.decodeString(buf));
        info.setInfoBaseName(decoder.decodeString(buf));
        info.setRuleType(decoder.decodeInt(buf));
        info.setApplicationExt(decoder.decodeString(buf));
        info.setPriority(decoder.decodeInt(buf));

        return info;
    }

    /**
     * Same size-prefixed loop as the other list parsers.
     */
    public static List<IAssignmentRuleInfo> parseAssignmentRuleInfos(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<IAssignmentRuleInfo> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseAssignmentRuleInfo(buf, decoder));
        }

        return result;
    }

    // -------------------------------------------------------------------------
    // ISecurityProfile
    // -------------------------------------------------------------------------

    public static void formatSecurityProfile(ChannelBuffer buf, IServiceWireEncoder encoder, ISecurityProfile value, int version) {
        // Writes the name and description, ten boolean access flags, the right-extension roles
        // string, one more flag, two module strings, and privilegedModeRoles from VERSION_9. The
        // flags are positional, so inserting or reordering one makes the parser assign every later
        // flag to the wrong setting without any decoding error.
        encoder.encodeString(buf, value.getSPName());
        encoder.encodeString(buf, value.getDescr());
        encoder.encodeBoolean(buf, value.getFileSystemFullAccess());
        encoder.encodeBoolean(buf, value.getComUseFullAccess());
        encoder.encodeBoolean(buf, value.getAddInUseFullAccess());
        encoder.encodeBoolean(buf, value.getExternalAppFullAccess());
        encoder.encodeBoolean(buf, value.getInternetUseFullAccess());
        encoder.encodeBoolean(buf, value.getSafeModeProfile());
        encoder.encodeBoolean(buf, value.getPrivilegedModeInSafeModeAllowed());
        encoder.encodeBoolean(buf, value.getUnsafeExternalModuleFullAccess());
        encoder.encodeBoolean(buf, value.getCryptographyAllowed());
        encoder.encodeBoolean(buf, value.getRightExtension());
        encoder.encodeString(buf, value.getRightExtensionDefinitionRoles());
        encoder.encodeBoolean(buf, value.getAllModulesExtension());
        encoder.encodeString(buf, value.getModulesAvailableForExtension());
        encoder.encodeString(buf, value.getModulesNotAvailableForExtension());
        // Older peers do not receive privilegedModeRoles.
        if (version >= ServiceMessageFormat.VERSION_9) {
            encoder.encodeString(buf, value.getPrivilegedModeRoles());
        }
    }
    public static ISecurityProfile parseSecurityProfile(ChannelBuffer buf, IServiceWireDecoder decoder, int version) throws ServiceWireCodecException {
        // A no-argument profile is filled by setters in the exact order formatSecurityProfile
        // writes the fields.
        SecurityProfile profile = new SecurityProfile();
        profile.setSPName(decoder.decodeString(buf));
        profile.setDescr(decoder.decodeString(buf));
        profile.setFileSystemFullAccess(decoder.decodeBoolean(buf));
        profile.setComUseFullAccess(decoder.decodeBoolean(buf));
        profile.setAddInUseFullAccess(decoder.decodeBoolean(buf));
        profile.setExternalAppFullAccess(decoder.decodeBoolean(buf));
        profile.setInternetUseFullAccess(decoder.decodeBoolean(buf));
        profile.setSafeModeProfile(decoder.decodeBoolean(buf));
        profile.setPrivilegedModeInSafeModeAllowed(decoder.decodeBoolean(buf));
        profile.setUnsafeExternalModuleFullAccess(decoder.decodeBoolean(buf));
        profile.setCryptographyAllowed(decoder.decodeBoolean(buf));
        profile.setRightExtension(decoder.decodeBoolean(buf));
        profile.setRightExtensionDefinitionRoles(decoder.decodeString(buf));
        profile.setAllModulesExtension(decoder.decodeBoolean(buf));
        profile.setModulesAvailableForExtension(decoder.decodeString(buf));
        profile.setModulesNotAvailableForExtension(decoder.decodeString(buf));
        // Peers older than VERSION_9 do not send privilegedModeRoles, so the profile gets an empty
        // string rather than null.
        String privilegedModeRoles = "";
        if (version >= ServiceMessageFormat.VERSION_9) {
            privilegedModeRoles = decoder.decodeString(buf);
        }
        profile.setPrivilegedModeRoles(privilegedModeRoles);

        return profile;
    }

    /**
     * The version is forwarded to each profile so the VERSION_9 roles field is read consistently.
     */
    public static List<ISecurityProfile> parseSecurityProfiles(ChannelBuffer buf, IServiceWireDecoder decoder, int version) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<ISecurityProfile> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseSecurityProfile(buf, decoder, version));
        }

        return result;
    }
    // -------------------------------------------------------------------------
    // ISecurityProfileVirtualDirectory
    // -------------------------------------------------------------------------

    public static void formatSecurityProfileVirtualDirectory(ChannelBuffer buf, IServiceWireEncoder encoder, ISecurityProfileVirtualDirectory value) {
        // Writes the SPName string first, then alias, physical path, read and write flags, and
        // description, the order parseSecurityProfileVirtualDirectory reads. Because the read and
        // write flags sit side by side, swapping them on one side would invert the permissions
        // silently.
        encoder.encodeString(buf, value.getSPName());
        encoder.encodeString(buf, value.getAlias());
        encoder.encodeString(buf, value.getPhysicalPath());
        encoder.encodeBoolean(buf, value.getAllowedRead());
        encoder.encodeBoolean(buf, value.getAllowedWrite());
        encoder.encodeString(buf, value.getDescr());
    }

    public static ISecurityProfileVirtualDirectory parseSecurityProfileVirtualDirectory(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {

        // The setters consume fields in the formatter's order.
        SecurityProfileVirtualDirectory virtualDirectory = new SecurityProfileVirtualDirectory();
        virtualDirectory.setSPName(decoder.decodeString(buf));
        virtualDirectory.setAlias(decoder.decodeString(buf));
        virtualDirectory.setPhysicalPath(decoder.decodeString(buf));
        virtualDirectory.setAllowedRead(decoder.decodeBoolean(buf));
        virtualDirectory.setAllowedWrite(decoder.decodeBoolean(buf));
        virtualDirectory.setDescr(decoder.decodeString(buf));

        return virtualDirectory;
    }

    /**
     * Size-prefixed list; 0 gives an immutable empty list, any positive count a new ArrayList.
     */
    public static List<ISecurityProfileVirtualDirectory> parseSecurityProfileVirtualDirectories(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<ISecurityProfileVirtualDirectory> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseSecurityProfileVirtualDirectory(buf, decoder));
        }

        return result;
    }
    // -------------------------------------------------------------------------
    // ISecurityProfileAddIn
    // -------------------------------------------------------------------------

    public static void formatSecurityProfileAddIn(ChannelBuffer buf, IServiceWireEncoder encoder, ISecurityProfileAddIn value) {
        // Four strings: SPName, name, hash and description. Since all are strings, a reordering on
        // one side would not fail to decode but would put values into the wrong fields.
        encoder.encodeString(buf, value.getSPName());
        encoder.encodeString(buf, value.getName());
        encoder.encodeString(buf, value.getAddInHash());
        encoder.encodeString(buf, value.getDescr());
    }

    /**
     * Reads the four strings in the same order formatSecurityProfileAddIn writes them.
     */
    public static ISecurityProfileAddIn parseSecurityProfileAddIn(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        SecurityProfileAddIn addIn = new SecurityProfileAddIn();
        addIn.setSPName(decoder.decodeString(buf));
        addIn.setName(decoder.decodeString(buf));
        addIn.setAddInHash(decoder.decodeString(buf));
        addIn.setDescr(decoder.decodeString(buf));

        return addIn;
    }

    /**
     * Usual size-prefixed list of add-in entries.
     */
    public static List<ISecurityProfileAddIn> parseSecurityProfileAddIns(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<ISecurityProfileAddIn> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseSecurityProfileAddIn(buf, decoder));
        }

        return result;
    }
    // -------------------------------------------------------------------------
    // ISecurityProfileApplication
    // -------------------------------------------------------------------------

    public static void formatSecurityProfileApplication(ChannelBuffer buf, IServiceWireEncoder encoder, ISecurityProfileApplication value) {
        // Four strings: SPName, name, the commandWild string and description, matching
        // parseSecurityProfileApplication; all are strings, so order errors decode without
        // complaint.
        encoder.encodeString(buf, value.getSPName());
        encoder.encodeString(buf, value.getName());
        encoder.encodeString(buf, value.getCommandWild());
        encoder.encodeString(buf, value.getDescr());
    }

    /**
     * Setters run in the formatter's order.
     */
    public static ISecurityProfileApplication parseSecurityProfileApplication(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        SecurityProfileApplication app = new SecurityProfileApplication();
        app.setSPName(decoder.decodeString(buf));
        app.setName(decoder.decodeString(buf));
        app.setCommandWild(decoder.decodeString(buf));
        app.setDescr(decoder.decodeString(buf));

        return app;
    }

    /**
     * Usual size-prefixed list of application entries.
     */
    public static List<ISecurityProfileApplication> parseSecurityProfileApplications(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<ISecurityProfileApplication> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseSecurityProfileApplication(buf, decoder));
        }

        return result;
    }
    // -------------------------------------------------------------------------
    // ISecurityProfileCOMClass
    // -------------------------------------------------------------------------

    public static void formatSecurityProfileCOMClass(ChannelBuffer buf, IServiceWireEncoder encoder, ISecurityProfileCOMClass value) {
        // Six strings in fixed order; objectUuid is sent as a string through encodeString, not
        // through encodeUuid, and the parser reads it with decodeString accordingly.
        encoder.encodeString(buf, value.getSPName());
        encoder.encodeString(buf, value.getName());
        encoder.encodeString(buf, value.getFileName());
        encoder.encodeString(buf, value.getObjectUuid());
        encoder.encodeString(buf, value.getComputerName());
        encoder.encodeString(buf, value.getDescr());
    }

    /**
     * Reads the six strings in formatSecurityProfileCOMClass's order.
     */
    public static ISecurityProfileCOMClass parseSecurityProfileCOMClass(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {

        SecurityProfileCOMClass comClass = new SecurityProfileCOMClass();
        comClass.setSPName(decoder.decodeString(buf));
        comClass.setName(decoder.decodeString(buf));
        comClass.setFileName(decoder.decodeString(buf));
        comClass.setObjectUuid(decoder.decodeString(buf));
        comClass.setComputerName(decoder.decodeString(buf));
        comClass.setDescr(decoder.decodeString(buf));

        return comClass;
    }

    /**
     * Usual size-prefixed list of COM class entries.
     */
    public static List<ISecurityProfileCOMClass> parseSecurityProfileCOMClasses(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<ISecurityProfileCOMClass> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseSecurityProfileCOMClass(buf, decoder));
        }

        return result;
    }
    // -------------------------------------------------------------------------
    // ISecurityProfileExternalModule
    // -------------------------------------------------------------------------

    public static void formatSecurityProfileExternalModule(ChannelBuffer buf, IServiceWireEncoder encoder, ISecurityProfileExternalModule value) {
        // Four strings: SPName, name, module hash and description, matching
        // parseSecurityProfileExternalModule.
        encoder.encodeString(buf, value.getSPName());
        encoder.encodeString(buf, value.getName());
        encoder.encodeString(buf, value.getModuleHash());
        encoder.encodeString(buf, value.getDescr());
    }

    /**
     * Setters run in the formatter's order.
     */
    public static ISecurityProfileExternalModule parseSecurityProfileExternalModule(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        SecurityProfileExternalModule module = new SecurityProfileExternalModule();
        module.setSPName(decoder.decodeString(buf));
        module.setName(decoder.decodeString(buf));
        module.setModuleHash(decoder.decodeString(buf));
        module.setDescr(decoder.decodeString(buf));

        return module;
    }

    /**
     * Usual size-prefixed list of external module entries.
     */
    public static List<ISecurityProfileExternalModule> parseSecurityProfileExternalModules(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<ISecurityProfileExternalModule> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseSecurityProfileExternalModule(buf, decoder));
        }

        return result;
    }
    // -------------------------------------------------------------------------
    // ISecurityProfileInternetResource
    // -------------------------------------------------------------------------

    public static void formatSecurityProfileInternetResource(ChannelBuffer buf, IServiceWireEncoder encoder, ISecurityProfileInternetResource value) {
        // The port is a full four-byte int here, unlike the unsigned-short server ports, and sits
        // between the address and protocol strings.
        encoder.encodeString(buf, value.getSPName());
        encoder.encodeString(buf, value.getName());
        encoder.encodeString(buf, value.getAddress());
        encoder.encodeInt(buf, value.getPort());
        encoder.encodeString(buf, value.getProtocol());
        encoder.encodeString(buf, value.getDescr());
    }

    /**
     * Reads the fields in formatSecurityProfileInternetResource's order, with the port via
     * decodeInt.
     */
    public static ISecurityProfileInternetResource parseSecurityProfileInternetResource(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        SecurityProfileInternetResource resource = new SecurityProfileInternetResource();
        resource.setSPName(decoder.decodeString(buf));
        resource.setName(decoder.decodeString(buf));
        resource.setAddress(decoder.decodeString(buf));
        resource.setPort(decoder.decodeInt(buf));
        resource.setProtocol(decoder.decodeString(buf));
        resource.setDescr(decoder.decodeString(buf));

        return resource;
    }

    /**
     * Usual size-prefixed list of internet resource entries.
     */
    public static List<ISecurityProfileInternetResource> parseSecurityProfileInternetResources(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<ISecurityProfileInternetResource> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseSecurityProfileInternetResource(buf, decoder));
        }

        return result;
    }

    // -------------------------------------------------------------------------
    // IResourceConsumptionCounter
    // -------------------------------------------------------------------------

    public static List<IResourceConsumptionCounter> parseResourceConsumptionCounters(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        // Reads a size prefix and that many counters through parseResourceConsumptionCounter; 0
        // returns an immutable empty list.
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<IResourceConsumptionCounter> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseResourceConsumptionCounter(buf, decoder));
        }

        return result;
    }

    /**
     * Reads the name, collection time, two single-byte codes for group and filter type, the filter
     * value, eleven boolean analyze flags and the description, matching
     * formatResourceConsumptionCounter.
     */
    public static IResourceConsumptionCounter parseResourceConsumptionCounter(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        ResourceConsumptionCounter counter = new ResourceConsumptionCounter();

        counter.setName(decoder.decodeString(buf));
        counter.setCollectionTime(decoder.decodeLong(buf));
        // decodeByte reads these codes as signed bytes, the counterpart of encodeByte in the
        // formatter.
        counter.setGroup(decoder.decodeByte(buf));
        counter.setFilterType(decoder.decodeByte(buf));
        counter.setFilterValue(decoder.decodeString(buf));
        counter.setAnalyzeDuration(decoder.decodeBoolean(buf));
        counter.setAnalyzeCpuTime(decoder.decodeBoolean(buf));
        counter.setAnalyzeDurationDbms(decoder.decodeBoolean(buf));
        counter.setAnalyzeDurationService(decoder.decodeBoolean(buf));
        counter.setAnalyzeMemory(decoder.decodeBoolean(buf));
        counter.setAnalyzeReadBytes(decoder.decodeBoolean(buf));
        counter.setAnalyzeWriteBytes(decoder.decodeBoolean(buf));
        counter.setAnalyzeDbmsBytes(decoder.decodeBoolean(buf));
        counter.setAnalyzeCalls(decoder.decodeBoolean(buf));
        counter.setAnalyzeActiveSessionCount(decoder.decodeBoolean(buf));
        counter.setAnalyzeSessionCount(decoder.decodeBoolean(buf));
        counter.setDescription(decoder.decodeString(buf));

        return counter;
    }

    /**
     * Mirror of parseResourceConsumptionCounter; the eleven flags must stay in the same order on
     * both sides, because each is a plain boolean and a swap would not be detected.
     */
    public static void formatResourceConsumptionCounter(ChannelBuffer buf, IServiceWireEncoder encoder, IResourceConsumptionCounter counter) {
        encoder.encodeString(buf, counter.getName());
        encoder.encodeLong(buf, counter.getCollectionTime());
        encoder.encodeByte(buf, counter.getGroup());
        encoder.encodeByte(buf, counter.getFilterType());
        encoder.encodeString(buf, counter.getFilterValue());
        encoder.encodeBoolean(buf, counter.isAnalyzeDuration());
        encoder.encodeBoolean(buf, counter.isAnalyzeCpuTime());
        encoder.encodeBoolean(buf, counter.isAnalyzeDurationDbms());
        encoder.encodeBoolean(buf, counter.isAnalyzeDurationService());
        encoder.encodeBoolean(buf, counter.isAnalyzeMemory());
        encoder.encodeBoolean(buf, counter.isAnalyzeReadBytes());
        encoder.encodeBoolean(buf, counter.isAnalyzeWriteBytes());
        encoder.encodeBoolean(buf, counter.isAnalyzeDbmsBytes());
        encoder.encodeBoolean(buf, counter.isAnalyzeCalls());
        encoder.encodeBoolean(buf, counter.isAnalyzeActiveSessionCount());
        encoder.encodeBoolean(buf, counter.isAnalyzeSessionCount());
        encoder.encodeString(buf, counter.getDescription());
    }

    // -------------------------------------------------------------------------
    // IResourceConsumptionLimit
    // -------------------------------------------------------------------------

    public static List<IResourceConsumptionLimit> parseResourceConsumptionLimits(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        // Reads a size prefix and that many limits through parseResourceConsumptionLimit; 0
        // returns an immutable empty list.
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<IResourceConsumptionLimit> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseResourceConsumptionLimit(buf, decoder));
        }

        return result;
    }

    /**
     * Reads the name, counter name, an action code, eleven long thresholds, the message and the
     * description.
     */
    public static IResourceConsumptionLimit parseResourceConsumptionLimit(ChannelBuffer buf, IServiceWireDecoder decoder) throws ServiceWireCodecException {
        ResourceConsumptionLimit limit = new ResourceConsumptionLimit();

        limit.setName(decoder.decodeString(buf));
        limit.setCounter(decoder.decodeString(buf));
        // The action is read unsigned, giving 0 to 255, while formatResourceConsumptionLimit
        // writes it with encodeByte; a value of 200 sent as one byte comes back as 200 rather than
        // -56.
        limit.setAction(decoder.decodeUnsignedByte(buf));
        limit.setDuration(decoder.decodeLong(buf));
        limit.setCpuTime(decoder.decodeLong(buf));
        limit.setDurationDbms(decoder.decodeLong(buf));
        limit.setDurationService(decoder.decodeLong(buf));
        limit.setMemory(decoder.decodeLong(buf));
        limit.setReadBytes(decoder.decodeLong(buf));
        limit.setWriteBytes(decoder.decodeLong(buf));
        limit.setDbmsBytes(decoder.decodeLong(buf));
        limit.setCalls(decoder.decodeLong(buf));
        limit.setActiveSessionCount(decoder.decodeLong(buf));
        limit.setSessionCount(decoder.decodeLong(buf));
        limit.setMessage(decoder.decodeString(buf));
        limit.setDescription(decoder.decodeString(buf));

        return limit;
    }

    /**
     * Mirror of parseResourceConsumptionLimit; the eleven longs are positional and must keep the
     * same order on both sides.
     */
    public static void formatResourceConsumptionLimit(ChannelBuffer buf, IServiceWireEncoder encoder,
            IResourceConsumptionLimit limit) {
        encoder.encodeString(buf, limit.getName());
        encoder.encodeString(buf, limit.getCounter());
        encoder.encodeByte(buf, limit.getAction());
        encoder.encodeLong(buf, limit.getDuration());
        encoder.encodeLong(buf, limit.getCpuTime());
        encoder.encodeLong(buf, limit.getDurationDbms());
        encoder.encodeLong(buf, limit.getDurationService());
        encoder.encodeLong(buf, limit.getMemory());
        encoder.encodeLong(buf, limit.getReadBytes());
        encoder.encodeLong(buf, limit.getWriteBytes());
        encoder.encodeLong(buf, limit.getDbmsBytes());
        encoder.encodeLong(buf, limit.getCalls());
        encoder.encodeLong(buf, limit.getActiveSessionCount());
        encoder.encodeLong(buf, limit.getSessionCount());
        encoder.encodeString(buf, limit.getMessage());
        encoder.encodeString(buf, limit.getDescription());
    }
    
    // -------------------------------------------------------------------------
    // IResourceConsumptionCounterValue
    // -------------------------------------------------------------------------

    public static List<IResourceConsumptionCounterValue> parseCounterValues(ChannelBuffer buf,
            IServiceWireDecoder decoder, int version) throws ServiceWireCodecException {
        // The version is forwarded so each value's VERSION_8 time field is read or skipped
        // consistently across the list.
        int length = decoder.decodeSize(buf);

        if (length == 0)
            return Collections.emptyList();

        List<IResourceConsumptionCounterValue> result = new ArrayList<>();
        for (int i = 0; i < length; ++i) {
            result.add(parseCounterValue(buf, decoder, version));
        }

        return result;
    }

    /**
     * The builder is keyed by the leading string; the twelve longs that follow are read left to
     * right by the chain, so their order is the wire order.
     */
    public static IResourceConsumptionCounterValue parseCounterValue(ChannelBuffer buf, IServiceWireDecoder decoder, int version)
            throws ServiceWireCodecException {
        ResourceConsumptionCounterValue.Builder builder = ResourceConsumptionCounterValue.builder(decoder.decodeString(buf));

        builder
            .collectionTime(decoder.decodeLong(buf))
            .duration(decoder.decodeLong(buf))
            .cpuTime(decoder.decodeLong(buf))
            .durationDbms(decoder.decodeLong(buf))
            .durationService(decoder.decodeLong(buf))
            .memory(decoder.decodeLong(buf))
            .readBytes(decoder.decodeLong(buf))
            .writeBytes(decoder.decodeLong(buf))
            .dbmsBytes(decoder.decodeLong(buf))
            .calls(decoder.decodeLong(buf))
            .activeSessionCount(decoder.decodeLong(buf))
            .sessionCount(decoder.decodeLong(buf));

        // Only from VERSION_8 does a tick timestamp follow; for older peers time is never set on
        // the builder.
        if (version >= ServiceMessageFormat.VERSION_8) {
            builder.time(dateFromTicks(decoder.decodeLong(buf)));
        }

        return builder.build();
    }    

    /**
     * Private so the class cannot be instantiated; every member is reached statically.
     */
    private ServiceUtils() {}
}
