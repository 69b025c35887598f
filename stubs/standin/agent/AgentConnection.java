// Stand-in for the cluster agent, the server this library administers, which cannot be had here:
// one client connection, reading each request in the field order its request class writes and
// answering in the layout its response class parses.
package standin.agent;

import com._1c.v8.ibis.admin.AgentAdminException;
import com._1c.v8.ibis.admin.IAssignmentRuleInfo;
import com._1c.v8.ibis.admin.IInfoBaseInfoShort;
import com._1c.v8.ibis.admin.IRegUserInfo;
import com._1c.v8.ibis.admin.IResourceConsumptionCounter;
import com._1c.v8.ibis.admin.IResourceConsumptionLimit;
import com._1c.v8.ibis.admin.ISecurityProfileAddIn;
import com._1c.v8.ibis.admin.ISecurityProfileApplication;
import com._1c.v8.ibis.admin.ISecurityProfileCOMClass;
import com._1c.v8.ibis.admin.ISecurityProfileExternalModule;
import com._1c.v8.ibis.admin.ISecurityProfileInternetResource;
import com._1c.v8.ibis.admin.ISecurityProfileVirtualDirectory;
import com._1c.v8.ibis.admin.InfoBaseInfo;
import com._1c.v8.ibis.admin.InfoBaseInfoShort;
import com._1c.v8.ibis.internal.admin.AgentAdminThrowableResolver;
import com._1c.v8.ibis.internal.admin.IServiceMessage.MessageType;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.ibis.swp.SwpFrames;
import com._1c.v8.swp.codec.ServiceWireCodec;
import com._1c.v8.swp.codec.ServiceWireCodecException;
import com._1c.v8.swp.messages.WireFormatUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;

/**
 * Serves one connection: the version handshake, then one reply frame per request frame. Errors go
 * back as AgentAdminException with a message.
 */
final class AgentConnection implements Runnable {

    static final String SERVICE_NAME = "v8.service.Admin.Cluster";

    static final ServiceWireCodec CODEC = new ServiceWireCodec();

    private static final AgentAdminThrowableResolver RESOLVER = new AgentAdminThrowableResolver();

    private final StandInAgent agent;

    private final AgentModel model;

    private final Socket socket;

    private int version;

    private boolean agentAuthenticated;

    private final Set<UUID> authenticatedClusters = new HashSet<>();

    AgentConnection(StandInAgent agent, Socket socket) {
        this.agent = agent;
        this.model = agent.getModel();
        this.socket = socket;
    }

    @Override
    public void run() {
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            if (!handshake(in, out)) {
                return;
            }
            while (true) {
                SwpFrames.writeFrame(out, reply(SwpFrames.readFrame(in)));
            }
        } catch (EOFException e) {
            // the client closed the connection
        } catch (IOException | ServiceWireCodecException e) {
            // the connection broke or the handshake was not readable; nothing to answer
        }
    }

    /**
     * Picks the highest offered version not above the agent's highest; answers an empty version
     * when there is none or the service is not this one.
     */
    private boolean handshake(DataInputStream in, DataOutputStream out) throws IOException, ServiceWireCodecException {
        ChannelBuffer offer = SwpFrames.readFrame(in);
        boolean service = SERVICE_NAME.equals(CODEC.decodeString(offer));
        int max = major(agent.getMaxVersion());
        String picked = "";
        for (int i = CODEC.decodeSize(offer); i > 0; i--) {
            String offered = CODEC.decodeString(offer);
            int major = major(offered);
            if (service && major <= max && major > version) {
                version = major;
                picked = offered;
            }
        }
        ChannelBuffer answer = ChannelBuffers.dynamicBuffer();
        CODEC.encodeString(answer, picked);
        SwpFrames.writeFrame(out, answer);
        return !picked.isEmpty();
    }

    private static int major(String version) {
        try {
            return Integer.parseInt(version.substring(0, version.indexOf('.')));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private ChannelBuffer reply(ChannelBuffer request) {
        try {
            MessageType type = MessageType.fromShort(CODEC.decodeUnsignedByte(request));
            if (type == null) {
                throw new AgentAdminException("Unknown message type");
            }
            synchronized (model) {
                return handle(type, request);
            }
        } catch (AgentAdminException e) {
            return error(e);
        } catch (ServiceWireCodecException | RuntimeException e) {
            return error(new AgentAdminException("Malformed request: " + e));
        }
    }

    private static ChannelBuffer error(AgentAdminException e) {
        ChannelBuffer out = ChannelBuffers.dynamicBuffer();
        CODEC.encodeByte(out, SwpFrames.ERROR);
        WireFormatUtils.formatThrowable(out, CODEC, RESOLVER, e);
        return out;
    }

    private ChannelBuffer handle(MessageType type, ChannelBuffer in) throws ServiceWireCodecException {
        ChannelBuffer out;
        switch (type) {
            case GET_AGENT_VERSION_REQUEST:
                out = message(MessageType.GET_AGENT_VERSION_RESPONSE);
                CODEC.encodeString(out, agent.getAgentVersion());
                return out;

            case AUTHENTICATE_AGENT_REQUEST:
                AgentModel.authenticate(model.admins, CODEC.decodeString(in), CODEC.decodeString(in), "the agent");
                agentAuthenticated = true;
                return none();

            case GET_AGENT_ADMINS_REQUEST:
                checkAgentAdmin();
                return list(MessageType.GET_AGENT_ADMINS_RESPONSE, model.admins.values(), this::regUser);

            case REG_AGENT_ADMIN_REQUEST: {
                checkAgentAdmin();
                IRegUserInfo admin = ServiceUtils.parseRegUserInfo(in, CODEC);
                model.admins.put(admin.getName(), admin);
                return none();
            }

            case UNREG_AGENT_ADMIN_REQUEST:
                checkAgentAdmin();
                AgentModel.unregAdmin(model.admins, CODEC.decodeString(in));
                return none();

            case GET_CLUSTERS_REQUEST:
                checkAgentAdmin();
                return list(MessageType.GET_CLUSTERS_RESPONSE, model.clusters.values(),
                    (o, c) -> ServiceUtils.formatClusterInfo(o, CODEC, c.info, version));

            case GET_CLUSTER_INFO_REQUEST:
                checkAgentAdmin();
                out = message(MessageType.GET_CLUSTER_INFO_RESPONSE);
                ServiceUtils.formatClusterInfo(out, CODEC, model.cluster(CODEC.decodeUuid(in)).info, version);
                return out;

            case REG_CLUSTER_REQUEST: {
                checkAgentAdmin();
                boolean fresh = freshId(in, false);
                out = message(MessageType.REG_CLUSTER_RESPONSE);
                CODEC.encodeUuid(out, model.regCluster(ServiceUtils.parseClusterInfo(in, CODEC, version), fresh));
                return out;
            }

            case UNREG_CLUSTER_REQUEST: {
                checkAgentAdmin();
                UUID clusterId = CODEC.decodeUuid(in);
                model.cluster(clusterId);
                model.clusters.remove(clusterId);
                return none();
            }

            case AUTHENTICATE_REQUEST: {
                UUID clusterId = CODEC.decodeUuid(in);
                AgentModel.authenticate(model.cluster(clusterId).admins, CODEC.decodeString(in), CODEC.decodeString(in),
                    "cluster " + clusterId);
                authenticatedClusters.add(clusterId);
                return none();
            }

            case GET_CLUSTER_ADMINS_REQUEST:
                return list(MessageType.GET_CLUSTER_ADMINS_RESPONSE, cluster(in).admins.values(), this::regUser);

            case REG_CLUSTER_ADMIN_REQUEST: {
                ClusterState cluster = cluster(in);
                IRegUserInfo admin = ServiceUtils.parseRegUserInfo(in, CODEC);
                cluster.admins.put(admin.getName(), admin);
                return none();
            }

            case UNREG_CLUSTER_ADMIN_REQUEST:
                AgentModel.unregAdmin(cluster(in).admins, CODEC.decodeString(in));
                return none();

            case GET_CLUSTER_MANAGERS_REQUEST: {
                ClusterState cluster = cluster(in);
                return list(MessageType.GET_CLUSTER_MANAGERS_RESPONSE, Collections.singletonList(cluster),
                    (o, c) -> Records.manager(o, c));
            }

            case GET_CLUSTER_MANAGER_INFO_REQUEST: {
                ClusterState cluster = cluster(in);
                UUID managerId = CODEC.decodeUuid(in);
                if (!cluster.managerId.equals(managerId)) {
                    throw new AgentAdminException("Cluster manager not found: " + managerId);
                }
                out = message(MessageType.GET_CLUSTER_MANAGER_INFO_RESPONSE);
                Records.manager(out, cluster);
                return out;
            }

            case GET_CLUSTER_SERVICES_REQUEST: {
                ClusterState cluster = cluster(in);
                return list(MessageType.GET_CLUSTER_SERVICES_RESPONSE, Records.SERVICES,
                    (o, service) -> Records.service(o, service, cluster));
            }

            case GET_WORKING_SERVERS_REQUEST:
                return list(MessageType.GET_WORKING_SERVERS_RESPONSE, cluster(in).servers.values(),
                    (o, server) -> ServiceUtils.formatWorkingServerInfo(o, CODEC, server.info, version));

            case GET_WORKING_SERVER_INFO_REQUEST: {
                ClusterState cluster = cluster(in);
                out = message(MessageType.GET_WORKING_SERVER_INFO_RESPONSE);
                ServiceUtils.formatWorkingServerInfo(out, CODEC, cluster.server(CODEC.decodeUuid(in)).info, version);
                return out;
            }

            case REG_WORKING_SERVER_REQUEST: {
                ClusterState cluster = cluster(in);
                boolean fresh = freshId(in, false);
                out = message(MessageType.REG_WORKING_SERVER_RESPONSE);
                CODEC.encodeUuid(out, cluster.regServer(ServiceUtils.parseWorkingServerInfo(in, CODEC, version), fresh));
                return out;
            }

            case UNREG_WORKING_SERVER_REQUEST:
                cluster(in).unregServer(CODEC.decodeUuid(in));
                return none();

            case GET_WORKING_PROCESSES_REQUEST: {
                ClusterState cluster = cluster(in);
                return list(MessageType.GET_WORKING_PROCESSES_RESPONSE, cluster.servers.values(),
                    (o, server) -> Records.process(o, cluster, server, version));
            }

            case GET_WORKING_PROCESS_INFO_REQUEST: {
                ClusterState cluster = cluster(in);
                out = message(MessageType.GET_WORKING_PROCESS_INFO_RESPONSE);
                Records.process(out, cluster, cluster.processServer(CODEC.decodeUuid(in)), version);
                return out;
            }

            case GET_SERVER_WORKING_PROCESSES_REQUEST: {
                ClusterState cluster = cluster(in);
                return list(MessageType.GET_SERVER_WORKING_PROCESSES_RESPONSE,
                    Collections.singletonList(cluster.server(CODEC.decodeUuid(in))),
                    (o, server) -> Records.process(o, cluster, server, version));
            }

            case ADD_AUTHENTICATION_REQUEST:
                model.processServer(CODEC.decodeUuid(in)).authentications.put(CODEC.decodeString(in),
                    CODEC.decodeString(in));
                return none();

            case CREATE_INFOBASE_REQUEST: {
                ClusterState cluster = cluster(in);
                freshId(in, true);
                InfoBaseInfo infobase = (InfoBaseInfo)ServiceUtils.parseInfoBaseInfo(in, CODEC, version);
                out = message(MessageType.CREATE_INFOBASE_RESPONSE);
                CODEC.encodeUuid(out, cluster.createInfoBase(infobase, CODEC.decodeInt(in)));
                return out;
            }

            case GET_INFOBASES_SHORT_REQUEST:
                return list(MessageType.GET_INFOBASES_SHORT_RESPONSE, cluster(in).infobases.values(),
                    (o, infobase) -> ServiceUtils.formatInfoBaseInfoShort(o, CODEC, shortInfo(infobase)));

            case GET_INFOBASES_REQUEST:
                return list(MessageType.GET_INFOBASES_RESPONSE, cluster(in).infobases.values(),
                    (o, infobase) -> ServiceUtils.formatInfoBaseInfo(o, CODEC, infobase, version));

            case GET_INFOBASE_SHORT_INFO_REQUEST: {
                ClusterState cluster = cluster(in);
                out = message(MessageType.GET_INFOBASE_SHORT_INFO_RESPONSE);
                ServiceUtils.formatInfoBaseInfoShort(out, CODEC, shortInfo(cluster.infobase(CODEC.decodeUuid(in))));
                return out;
            }

            case GET_INFOBASE_INFO_REQUEST: {
                ClusterState cluster = cluster(in);
                out = message(MessageType.GET_INFOBASE_INFO_RESPONSE);
                ServiceUtils.formatInfoBaseInfo(out, CODEC, cluster.infobase(CODEC.decodeUuid(in)), version);
                return out;
            }

            case UPDATE_INFOBASE_SHORT_REQUEST: {
                ClusterState cluster = cluster(in);
                IInfoBaseInfoShort update = ServiceUtils.parseInfoBaseInfoShort(in, CODEC, version);
                cluster.infobase(update.getInfoBaseId()).setDescr(update.getDescr());
                return none();
            }

            case UPDATE_INFOBASE_REQUEST: {
                ClusterState cluster = cluster(in);
                cluster.updateInfoBase((InfoBaseInfo)ServiceUtils.parseInfoBaseInfo(in, CODEC, version));
                return none();
            }

            case DROP_INFOBASE_REQUEST:
                cluster(in).dropInfoBase(CODEC.decodeUuid(in));
                return none();

            case GET_CONNECTIONS_SHORT_REQUEST:
                return list(MessageType.GET_CONNECTIONS_SHORT_RESPONSE, cluster(in).connections().values(),
                    (o, connection) -> Records.connectionShort(o, connection));

            case GET_INFOBASE_CONNECTIONS_SHORT_REQUEST: {
                ClusterState cluster = cluster(in);
                UUID infobaseId = cluster.infobase(CODEC.decodeUuid(in)).getInfoBaseId();
                return list(MessageType.GET_INFOBASE_CONNECTIONS_SHORT_RESPONSE,
                    select(cluster.connections().values(), c -> c.session.infobaseId.equals(infobaseId)),
                    (o, connection) -> Records.connectionShort(o, connection));
            }

            case GET_CONNECTION_INFO_SHORT_REQUEST: {
                ClusterState cluster = cluster(in);
                out = message(MessageType.GET_CONNECTION_INFO_SHORT_RESPONSE);
                Records.connectionShort(out, cluster.connection(CODEC.decodeUuid(in)));
                return out;
            }

            case GET_INFOBASE_CONNECTIONS_REQUEST: {
                ClusterState cluster = cluster(in);
                UUID processId = cluster.processServer(CODEC.decodeUuid(in)).processId;
                UUID infobaseId = cluster.infobase(CODEC.decodeUuid(in)).getInfoBaseId();
                return list(MessageType.GET_INFOBASE_CONNECTIONS_RESPONSE,
                    select(cluster.connections().values(),
                        c -> c.session.processId.equals(processId) && c.session.infobaseId.equals(infobaseId)),
                    (o, connection) -> Records.connection(o, connection, version));
            }

            case DISCONNECT_REQUEST:
                cluster(in).disconnect(CODEC.decodeUuid(in), CODEC.decodeUuid(in));
                return none();

            case GET_SESSIONS_REQUEST:
                return list(MessageType.GET_SESSIONS_RESPONSE, cluster(in).sessions.values(), this::session);

            case GET_INFOBASE_SESSIONS_REQUEST: {
                ClusterState cluster = cluster(in);
                UUID infobaseId = cluster.infobase(CODEC.decodeUuid(in)).getInfoBaseId();
                return list(MessageType.GET_INFOBASE_SESSIONS_RESPONSE,
                    select(cluster.sessions.values(), session -> session.infobaseId.equals(infobaseId)), this::session);
            }

            case GET_SESSION_INFO_REQUEST: {
                ClusterState cluster = cluster(in);
                out = message(MessageType.GET_SESSION_INFO_RESPONSE);
                session(out, cluster.session(CODEC.decodeUuid(in)));
                return out;
            }

            case TERMINATE_SESSION_REQUEST:
                cluster(in).terminateSession(CODEC.decodeUuid(in));
                return none();

            case INTERRUPT_SESSION_CURRENT_SERVER_CALL_REQUEST:
                // The session is only looked up, so an unknown id still gives an error, but no
                // call is interrupted here, unlike the real cluster agent, which interrupts the
                // server call the session is running.
                cluster(in).session(CODEC.decodeUuid(in));
                return none();

            case GET_LOCKS_REQUEST:
                return list(MessageType.GET_LOCKS_RESPONSE, cluster(in).locks, Records::lock);

            case GET_INFOBASE_LOCKS_REQUEST: {
                ClusterState cluster = cluster(in);
                UUID infobaseId = cluster.infobase(CODEC.decodeUuid(in)).getInfoBaseId();
                return list(MessageType.GET_INFOBASE_LOCKS_RESPONSE,
                    select(cluster.locks, lock -> lock.infobaseId.equals(infobaseId)), Records::lock);
            }

            case GET_CONNECTION_LOCKS_REQUEST: {
                ClusterState cluster = cluster(in);
                UUID connectionId = cluster.connection(CODEC.decodeUuid(in)).id;
                return list(MessageType.GET_CONNECTION_LOCKS_RESPONSE,
                    select(cluster.locks, lock -> lock.connectionId.equals(connectionId)), Records::lock);
            }

            case GET_SESSION_LOCKS_REQUEST: {
                ClusterState cluster = cluster(in);
                UUID infobaseId = cluster.infobase(CODEC.decodeUuid(in)).getInfoBaseId();
                UUID sid = cluster.session(CODEC.decodeUuid(in)).sid;
                return list(MessageType.GET_SESSION_LOCKS_RESPONSE,
                    select(cluster.locks, lock -> lock.infobaseId.equals(infobaseId) && lock.sid.equals(sid)),
                    Records::lock);
            }

            case GET_ASSIGNMENT_RULES_REQUEST: {
                ClusterState cluster = cluster(in);
                return list(MessageType.GET_ASSIGNMENT_RULES_RESPONSE, cluster.server(CODEC.decodeUuid(in)).rules,
                    (o, rule) -> ServiceUtils.formatAssignmentRuleInfo(o, CODEC, rule));
            }

            case GET_ASSIGNMENT_RULE_INFO_REQUEST: {
                ClusterState.Server server = cluster(in).server(CODEC.decodeUuid(in));
                out = message(MessageType.GET_ASSIGNMENT_RULE_INFO_RESPONSE);
                ServiceUtils.formatAssignmentRuleInfo(out, CODEC, server.rules.get(server.ruleIndex(CODEC.decodeUuid(in))));
                return out;
            }

            case REG_ASSIGNMENT_RULE_REQUEST: {
                ClusterState.Server server = cluster(in).server(CODEC.decodeUuid(in));
                boolean fresh = freshId(in, false);
                IAssignmentRuleInfo rule = ServiceUtils.parseAssignmentRuleInfo(in, CODEC);
                out = message(MessageType.REG_ASSIGNMENT_RULE_RESPONSE);
                CODEC.encodeUuid(out, server.regRule(rule, fresh, CODEC.decodeInt(in)));
                return out;
            }

            case UNREG_ASSIGNMENT_RULE_REQUEST: {
                ClusterState.Server server = cluster(in).server(CODEC.decodeUuid(in));
                server.rules.remove(server.ruleIndex(CODEC.decodeUuid(in)));
                return none();
            }

            case APPLY_ASSIGNMENT_RULES_REQUEST:
                // The stand-in's clients stay on the process they opened on; there is nothing to move.
                cluster(in);
                return none();

            case GET_SECURITY_PROFILES_REQUEST:
                return list(MessageType.GET_SECURITY_PROFILES_RESPONSE, cluster(in).profiles.values(),
                    (o, profile) -> ServiceUtils.formatSecurityProfile(o, CODEC, profile.info, version));

            case CREATE_SECURITY_PROFILE_REQUEST: {
                ClusterState cluster = cluster(in);
                cluster.createProfile(ServiceUtils.parseSecurityProfile(in, CODEC, version));
                return none();
            }

            case DROP_SECURITY_PROFILE_REQUEST: {
                ClusterState cluster = cluster(in);
                cluster.profiles.remove(cluster.profile(CODEC.decodeString(in)).info.getSPName());
                return none();
            }

            case CREATE_VIRTUAL_DIRECTORY_REQUEST: {
                ClusterState cluster = cluster(in);
                ISecurityProfileVirtualDirectory object = ServiceUtils.parseSecurityProfileVirtualDirectory(in, CODEC);
                cluster.profile(object.getSPName()).objects(ISecurityProfileVirtualDirectory.class)
                    .put(object.getAlias(), object);
                return none();
            }

            case GET_VIRTUAL_DIRECTORIES_REQUEST:
                return objects(in, ISecurityProfileVirtualDirectory.class, MessageType.GET_VIRTUAL_DIRECTORIES_RESPONSE,
                    (o, object) -> ServiceUtils.formatSecurityProfileVirtualDirectory(o, CODEC, object));

            case DROP_VIRTUAL_DIRECTORY_REQUEST:
                return dropObject(in, ISecurityProfileVirtualDirectory.class);

            case CREATE_COM_CLASS_REQUEST: {
                ClusterState cluster = cluster(in);
                ISecurityProfileCOMClass object = ServiceUtils.parseSecurityProfileCOMClass(in, CODEC);
                cluster.profile(object.getSPName()).objects(ISecurityProfileCOMClass.class)
                    .put(object.getName(), object);
                return none();
            }

            case GET_COM_CLASSES_REQUEST:
                return objects(in, ISecurityProfileCOMClass.class, MessageType.GET_COM_CLASSES_RESPONSE,
                    (o, object) -> ServiceUtils.formatSecurityProfileCOMClass(o, CODEC, object));

            case DROP_COM_CLASS_REQUEST:
                return dropObject(in, ISecurityProfileCOMClass.class);

            case CREATE_ALLOWED_ADDIN_REQUEST: {
                ClusterState cluster = cluster(in);
                ISecurityProfileAddIn object = ServiceUtils.parseSecurityProfileAddIn(in, CODEC);
                cluster.profile(object.getSPName()).objects(ISecurityProfileAddIn.class)
                    .put(object.getName(), object);
                return none();
            }

            case GET_ALLOWED_ADDINS_REQUEST:
                return objects(in, ISecurityProfileAddIn.class, MessageType.GET_ALLOWED_ADDINS_RESPONSE,
                    (o, object) -> ServiceUtils.formatSecurityProfileAddIn(o, CODEC, object));

            case DROP_ALLOWED_ADDIN_REQUEST:
                return dropObject(in, ISecurityProfileAddIn.class);

            case CREATE_EXTERNAL_MODULE_REQUEST: {
                ClusterState cluster = cluster(in);
                ISecurityProfileExternalModule object = ServiceUtils.parseSecurityProfileExternalModule(in, CODEC);
                cluster.profile(object.getSPName()).objects(ISecurityProfileExternalModule.class)
                    .put(object.getName(), object);
                return none();
            }

            case GET_EXTERNAL_MODULES_REQUEST:
                return objects(in, ISecurityProfileExternalModule.class, MessageType.GET_EXTERNAL_MODULES_RESPONSE,
                    (o, object) -> ServiceUtils.formatSecurityProfileExternalModule(o, CODEC, object));

            case DROP_EXTERNAL_MODULE_REQUEST:
                return dropObject(in, ISecurityProfileExternalModule.class);

            case CREATE_ALLOWED_APPLICATION_REQUEST: {
                ClusterState cluster = cluster(in);
                ISecurityProfileApplication object = ServiceUtils.parseSecurityProfileApplication(in, CODEC);
                cluster.profile(object.getSPName()).objects(ISecurityProfileApplication.class)
                    .put(object.getName(), object);
                return none();
            }

            case GET_ALLOWED_APPLICATIONS_REQUEST:
                return objects(in, ISecurityProfileApplication.class, MessageType.GET_ALLOWED_APPLICATIONS_RESPONSE,
                    (o, object) -> ServiceUtils.formatSecurityProfileApplication(o, CODEC, object));

            case DROP_ALLOWED_APPLICATION_REQUEST:
                return dropObject(in, ISecurityProfileApplication.class);

            case CREATE_INTERNET_RESOURCE_REQUEST: {
                ClusterState cluster = cluster(in);
                ISecurityProfileInternetResource object = ServiceUtils.parseSecurityProfileInternetResource(in, CODEC);
                cluster.profile(object.getSPName()).objects(ISecurityProfileInternetResource.class)
                    .put(object.getName(), object);
                return none();
            }

            case GET_INTERNET_RESOURCES_REQUEST:
                return objects(in, ISecurityProfileInternetResource.class, MessageType.GET_INTERNET_RESOURCES_RESPONSE,
                    (o, object) -> ServiceUtils.formatSecurityProfileInternetResource(o, CODEC, object));

            case DROP_INTERNET_RESOURCE_REQUEST:
                return dropObject(in, ISecurityProfileInternetResource.class);

            case REG_RESOURCE_COUNTER_REQUEST: {
                ClusterState cluster = cluster(in);
                IResourceConsumptionCounter counter = ServiceUtils.parseResourceConsumptionCounter(in, CODEC);
                cluster.counters.put(counter.getName(), counter);
                return none();
            }

            case GET_RESOURCE_COUNTERS_REQUEST:
                return list(MessageType.GET_RESOURCE_COUNTERS_RESPONSE, cluster(in).counters.values(),
                    (o, counter) -> ServiceUtils.formatResourceConsumptionCounter(o, CODEC, counter));

            case GET_RESOURCE_COUNTER_INFO_REQUEST: {
                ClusterState cluster = cluster(in);
                out = message(MessageType.GET_RESOURCE_COUNTER_INFO_RESPONSE);
                ServiceUtils.formatResourceConsumptionCounter(out, CODEC, cluster.counter(CODEC.decodeString(in)));
                return out;
            }

            case UNREG_RESOURCE_COUNTER_REQUEST:
                cluster(in).unregCounter(CODEC.decodeString(in));
                return none();

            case REG_RESOURCE_LIMIT_REQUEST: {
                ClusterState cluster = cluster(in);
                IResourceConsumptionLimit limit = ServiceUtils.parseResourceConsumptionLimit(in, CODEC);
                cluster.limits.put(limit.getName(), limit);
                return none();
            }

            case GET_RESOURCE_LIMITS_REQUEST:
                return list(MessageType.GET_RESOURCE_LIMITS_RESPONSE, cluster(in).limits.values(),
                    (o, limit) -> ServiceUtils.formatResourceConsumptionLimit(o, CODEC, limit));

            case GET_RESOURCE_LIMIT_INFO_REQUEST: {
                ClusterState cluster = cluster(in);
                out = message(MessageType.GET_RESOURCE_LIMIT_INFO_RESPONSE);
                ServiceUtils.formatResourceConsumptionLimit(out, CODEC, cluster.limit(CODEC.decodeString(in)));
                return out;
            }

            case UNREG_RESOURCE_LIMIT_REQUEST: {
                ClusterState cluster = cluster(in);
                cluster.limits.remove(cluster.limit(CODEC.decodeString(in)).getName());
                return none();
            }

            case GET_COUNTER_VALUES_REQUEST: {
                ClusterState cluster = cluster(in);
                String counterName = CODEC.decodeString(in);
                return counterValues(MessageType.GET_COUNTER_VALUES_RESPONSE, cluster, counterName,
                    cluster.readCounter(counterName, CODEC.decodeString(in)));
            }

            case GET_COUNTER_ACCUMULATED_VALUES_REQUEST: {
                ClusterState cluster = cluster(in);
                String counterName = CODEC.decodeString(in);
                return counterValues(MessageType.GET_COUNTER_ACCUMULATED_VALUES_RESPONSE, cluster, counterName,
                    cluster.accumulatedValues(counterName, CODEC.decodeString(in)));
            }

            case CLEAR_COUNTER_VALUE_REQUEST:
                cluster(in).clearAccumulatedValues(CODEC.decodeString(in), CODEC.decodeString(in));
                return none();

            default:
                throw new AgentAdminException("Unsupported request: " + type);
        }
    }

    /**
     * Lists the objects of one kind of the profile whose name follows the cluster id.
     */
    private <T> ChannelBuffer objects(ChannelBuffer in, Class<T> kind, MessageType response, RecordWriter<T> writer)
        throws ServiceWireCodecException {
        ClusterState cluster = cluster(in);
        return list(response, cluster.profile(CODEC.decodeString(in)).objects(kind).values(), writer);
    }

    /**
     * Drops the object of one kind whose name follows the cluster id and the profile name.
     */
    private ChannelBuffer dropObject(ChannelBuffer in, Class<?> kind) throws ServiceWireCodecException {
        ClusterState cluster = cluster(in);
        cluster.profile(CODEC.decodeString(in)).dropObject(kind, CODEC.decodeString(in));
        return none();
    }

    private ChannelBuffer counterValues(MessageType response, ClusterState cluster, String counterName,
        Map<String, long[]> values) {
        long collectionTime = cluster.counter(counterName).getCollectionTime();
        Date now = new Date();
        return list(response, values.entrySet(),
            (o, value) -> Records.counterValue(o, value.getKey(), collectionTime, value.getValue(), now, version));
    }

    private void session(ChannelBuffer out, ClusterState.Session session) {
        Records.session(out, session, version);
    }

    private static <T> List<T> select(Collection<T> items, Predicate<T> which) {
        List<T> selected = new ArrayList<>();
        for (T item : items) {
            if (which.test(item)) {
                selected.add(item);
            }
        }
        return selected;
    }

    private static InfoBaseInfoShort shortInfo(InfoBaseInfo infobase) {
        InfoBaseInfoShort info = new InfoBaseInfoShort(infobase.getInfoBaseId());
        info.setDescr(infobase.getDescr());
        info.setName(infobase.getName());
        return info;
    }

    private void regUser(ChannelBuffer out, IRegUserInfo user) {
        ServiceUtils.formatRegUserInfo(out, CODEC, user);
    }

    /**
     * Once the agent has administrators, agent-level operations need an authenticated connection.
     */
    private void checkAgentAdmin() {
        if (!model.admins.isEmpty() && !agentAuthenticated) {
            throw new AgentAdminException("Agent administrator authentication required");
        }
    }

    /**
     * Reads the cluster id that starts the request; once the cluster has administrators, its
     * operations need a connection authenticated for it.
     */
    private ClusterState cluster(ChannelBuffer in) throws ServiceWireCodecException {
        UUID clusterId = CODEC.decodeUuid(in);
        ClusterState cluster = model.cluster(clusterId);
        if (!cluster.admins.isEmpty() && !authenticatedClusters.contains(clusterId)) {
            throw new AgentAdminException("Cluster administrator authentication required for " + clusterId);
        }
        return cluster;
    }

    /**
     * A registered record starts with its id. Where it is all-zero (or always, when asked), a
     * fresh id takes its place in the request, in the codec's layout of a UUID, before the record
     * is parsed; tells whether it did.
     */
    private static boolean freshId(ChannelBuffer in, boolean always) {
        int at = in.readerIndex();
        if (!always && (in.getLong(at) != 0 || in.getLong(at + 8) != 0)) {
            return false;
        }
        UUID id = UUID.randomUUID();
        in.setLong(at, id.getMostSignificantBits());
        in.setLong(at + 8, id.getLeastSignificantBits());
        return true;
    }

    private static ChannelBuffer message(MessageType type) {
        ChannelBuffer out = ChannelBuffers.dynamicBuffer();
        CODEC.encodeByte(out, SwpFrames.MESSAGE);
        CODEC.encodeByte(out, type.raw());
        return out;
    }

    private static ChannelBuffer none() {
        return ChannelBuffers.EMPTY_BUFFER;
    }

    private static <T> ChannelBuffer list(MessageType type, Collection<T> items, RecordWriter<T> writer) {
        ChannelBuffer out = message(type);
        CODEC.encodeSize(out, items.size());
        for (T item : items) {
            writer.write(out, item);
        }
        return out;
    }

    /**
     * Writes one record of a list.
     */
    interface RecordWriter<T> {
        void write(ChannelBuffer out, T item);
    }
}
