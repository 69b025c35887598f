/*
 * Implements the cluster-agent administration interface as a thin remote proxy. Each operation
 * builds one request message from its arguments and sends it through the IV8Transport held by
 * AbstractServiceProxy, then either ignores the reply or checks its type and returns the reply's
 * result. Each call that reaches the agent runs checkLifecycle, getTransport and sendMessage in
 * that order, and makeAgentAdminException turns any caught V8ServiceException into an
 * AgentAdminException. The nested FormatFactory picks a ServiceMessageFormat for a negotiated
 * version string, and all the formats it builds share one throwable resolver. The proxy declares
 * no instance fields, so the transport and its version are the only state the methods read.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.core.IThrowableResolver;
import com._1c.v8.ibis.admin.AgentAdminException;
import com._1c.v8.ibis.admin.IAgentAdminConnection;
import com._1c.v8.ibis.admin.IAssignmentRuleInfo;
import com._1c.v8.ibis.admin.IClusterInfo;
import com._1c.v8.ibis.admin.IClusterManagerInfo;
import com._1c.v8.ibis.admin.IClusterServiceInfo;
import com._1c.v8.ibis.admin.IInfoBaseConnectionInfo;
import com._1c.v8.ibis.admin.IInfoBaseConnectionShort;
import com._1c.v8.ibis.admin.IInfoBaseInfo;
import com._1c.v8.ibis.admin.IInfoBaseInfoShort;
import com._1c.v8.ibis.admin.IObjectLockInfo;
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
import com._1c.v8.ibis.internal.admin.messages.AddAuthenticationRequest;
import com._1c.v8.ibis.internal.admin.messages.ApplyAssignmentRulesRequest;
import com._1c.v8.ibis.internal.admin.messages.AuthenticateAgentRequest;
import com._1c.v8.ibis.internal.admin.messages.AuthenticateRequest;
import com._1c.v8.ibis.internal.admin.messages.ClearResourceConsumptionCounterAccumulatedValuesRequest;
import com._1c.v8.ibis.internal.admin.messages.CreateAllowedAddInRequest;
import com._1c.v8.ibis.internal.admin.messages.CreateAllowedApplicationRequest;
import com._1c.v8.ibis.internal.admin.messages.CreateComClassRequest;
import com._1c.v8.ibis.internal.admin.messages.CreateExternalModuleRequest;
import com._1c.v8.ibis.internal.admin.messages.CreateInfoBaseRequest;
import com._1c.v8.ibis.internal.admin.messages.CreateInfoBaseResponse;
import com._1c.v8.ibis.internal.admin.messages.CreateInternetResourceRequest;
import com._1c.v8.ibis.internal.admin.messages.CreateSecurityProfileRequest;
import com._1c.v8.ibis.internal.admin.messages.CreateVirtualDirectoryRequest;
import com._1c.v8.ibis.internal.admin.messages.DisconnectRequest;
import com._1c.v8.ibis.internal.admin.messages.DropAllowedAddInRequest;
import com._1c.v8.ibis.internal.admin.messages.DropAllowedApplicationRequest;
import com._1c.v8.ibis.internal.admin.messages.DropComClassRequest;
import com._1c.v8.ibis.internal.admin.messages.DropExternalModuleRequest;
import com._1c.v8.ibis.internal.admin.messages.DropInfoBaseRequest;
import com._1c.v8.ibis.internal.admin.messages.DropInternetResourceRequest;
import com._1c.v8.ibis.internal.admin.messages.DropSecurityProfileRequest;
import com._1c.v8.ibis.internal.admin.messages.DropVirtualDirectoryRequest;
import com._1c.v8.ibis.internal.admin.messages.GetAgentAdminsRequest;
import com._1c.v8.ibis.internal.admin.messages.GetAgentAdminsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetAgentVersionRequest;
import com._1c.v8.ibis.internal.admin.messages.GetAgentVersionResponse;
import com._1c.v8.ibis.internal.admin.messages.GetAllowedAddInsRequest;
import com._1c.v8.ibis.internal.admin.messages.GetAllowedAddInsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetAllowedApplicationsRequest;
import com._1c.v8.ibis.internal.admin.messages.GetAllowedApplicationsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetAssignmentRuleInfoRequest;
import com._1c.v8.ibis.internal.admin.messages.GetAssignmentRuleInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetAssignmentRulesRequest;
import com._1c.v8.ibis.internal.admin.messages.GetAssignmentRulesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClusterAdminsRequest;
import com._1c.v8.ibis.internal.admin.messages.GetClusterAdminsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClusterInfoRequest;
import com._1c.v8.ibis.internal.admin.messages.GetClusterInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClusterManagerInfoRequest;
import com._1c.v8.ibis.internal.admin.messages.GetClusterManagerInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClusterManagersRequest;
import com._1c.v8.ibis.internal.admin.messages.GetClusterManagersResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClusterServicesRequest;
import com._1c.v8.ibis.internal.admin.messages.GetClusterServicesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetClustersRequest;
import com._1c.v8.ibis.internal.admin.messages.GetClustersResponse;
import com._1c.v8.ibis.internal.admin.messages.GetComClassesRequest;
import com._1c.v8.ibis.internal.admin.messages.GetComClassesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetConnectionInfoShortRequest;
import com._1c.v8.ibis.internal.admin.messages.GetConnectionInfoShortResponse;
import com._1c.v8.ibis.internal.admin.messages.GetConnectionLocksRequest;
import com._1c.v8.ibis.internal.admin.messages.GetConnectionLocksResponse;
import com._1c.v8.ibis.internal.admin.messages.GetConnectionsShortRequest;
import com._1c.v8.ibis.internal.admin.messages.GetConnectionsShortResponse;
import com._1c.v8.ibis.internal.admin.messages.GetExternalModulesRequest;
import com._1c.v8.ibis.internal.admin.messages.GetExternalModulesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseConnectionsRequest;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseConnectionsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseConnectionsShortRequest;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseConnectionsShortResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseInfoRequest;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseLocksRequest;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseLocksResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseSessionsRequest;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseSessionsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseShortInfoRequest;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBaseShortInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBasesRequest;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBasesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBasesShortRequest;
import com._1c.v8.ibis.internal.admin.messages.GetInfoBasesShortResponse;
import com._1c.v8.ibis.internal.admin.messages.GetInternetResourcesRequest;
import com._1c.v8.ibis.internal.admin.messages.GetInternetResourcesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetLocksRequest;
import com._1c.v8.ibis.internal.admin.messages.GetLocksResponse;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionCounterAccumulatedValuesRequest;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionCounterAccumulatedValuesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionCounterInfoRequest;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionCounterInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionCounterValuesRequest;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionCounterValuesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionCountersRequest;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionCountersResponse;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionLimitInfoRequest;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionLimitInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionLimitsRequest;
import com._1c.v8.ibis.internal.admin.messages.GetResourceConsumptionLimitsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetSecurityProfilesRequest;
import com._1c.v8.ibis.internal.admin.messages.GetSecurityProfilesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetServerWorkingProcessesRequest;
import com._1c.v8.ibis.internal.admin.messages.GetServerWorkingProcessesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetSessionInfoRequest;
import com._1c.v8.ibis.internal.admin.messages.GetSessionInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetSessionLocksRequest;
import com._1c.v8.ibis.internal.admin.messages.GetSessionLocksResponse;
import com._1c.v8.ibis.internal.admin.messages.GetSessionsRequest;
import com._1c.v8.ibis.internal.admin.messages.GetSessionsResponse;
import com._1c.v8.ibis.internal.admin.messages.GetVirtualDirectoriesRequest;
import com._1c.v8.ibis.internal.admin.messages.GetVirtualDirectoriesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingProcessInfoRequest;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingProcessInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingProcessesRequest;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingProcessesResponse;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingServerInfoRequest;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingServerInfoResponse;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingServersRequest;
import com._1c.v8.ibis.internal.admin.messages.GetWorkingServersResponse;
import com._1c.v8.ibis.internal.admin.messages.InterruptSessionCurrentServerCallRequest;
import com._1c.v8.ibis.internal.admin.messages.RegAgentAdminRequest;
import com._1c.v8.ibis.internal.admin.messages.RegAssignmentRuleRequest;
import com._1c.v8.ibis.internal.admin.messages.RegAssignmentRuleResponse;
import com._1c.v8.ibis.internal.admin.messages.RegClusterAdminRequest;
import com._1c.v8.ibis.internal.admin.messages.RegClusterRequest;
import com._1c.v8.ibis.internal.admin.messages.RegClusterResponse;
import com._1c.v8.ibis.internal.admin.messages.RegResourceConsumptionCounterRequest;
import com._1c.v8.ibis.internal.admin.messages.RegResourceConsumptionLimitRequest;
import com._1c.v8.ibis.internal.admin.messages.RegWorkingServerRequest;
import com._1c.v8.ibis.internal.admin.messages.RegWorkingServerResponse;
import com._1c.v8.ibis.internal.admin.messages.TerminateSessionRequest;
import com._1c.v8.ibis.internal.admin.messages.UnregAgentAdminRequest;
import com._1c.v8.ibis.internal.admin.messages.UnregAssignmentRuleRequest;
import com._1c.v8.ibis.internal.admin.messages.UnregClusterAdminRequest;
import com._1c.v8.ibis.internal.admin.messages.UnregClusterRequest;
import com._1c.v8.ibis.internal.admin.messages.UnregResourceConsumptionCounterRequest;
import com._1c.v8.ibis.internal.admin.messages.UnregResourceConsumptionLimitRequest;
import com._1c.v8.ibis.internal.admin.messages.UnregWorkingServerRequest;
import com._1c.v8.ibis.internal.admin.messages.UpdateInfoBaseRequest;
import com._1c.v8.ibis.internal.admin.messages.UpdateInfoBaseShortRequest;
import com._1c.v8.ibis.service.AbstractServiceProxy;
import com._1c.v8.ibis.service.V8ServiceException;
import com._1c.v8.ibis.service.V8UnexpectedMessageException;
import com._1c.v8.ibis.service.V8UnsupportedServiceFormatException;
import com._1c.v8.ibis.swp.ISwpV8MessageFormatFactory;
import com._1c.v8.ibis.transport.IV8Message;
import com._1c.v8.ibis.transport.IV8MessageFormat;
import com._1c.v8.ibis.transport.IV8MessageFormatFactory;
import com._1c.v8.ibis.transport.IV8Transport;
import com._1c.v8.swp.codec.IServiceWireCodec;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Package-private and final, so instances come only from the constructor below, within this
 * package. The class adds no fields to AbstractServiceProxy, so two calls on one proxy share
 * nothing but the transport and whatever it keeps.
 */
final class AgentAdminConnectionProxy extends AbstractServiceProxy implements IAgentAdminConnection {

    /**
     * Returned as is by getName. It is public so other classes can name the service with the same
     * string the proxy reports.
     */
    public static final String SERVICE_NAME = "v8.service.Admin.Cluster";

    /**
     * Holds the same eight version strings that FormatFactory accepts, in ascending numeric order.
     * A version added here needs a matching branch in createFormat, or the factory throws
     * V8UnsupportedServiceFormatException for it. Arrays.asList gives a fixed-size list, so add or
     * remove on it throws UnsupportedOperationException.
     */
    public static final List<String> SERVICE_VERSIONS = Arrays.asList("3.0", "4.0", "5.0", "6.0", "7.0",
        "8.0", "9.0", "10.0");

    /**
     * A single shared factory instance. FormatFactory declares only static constants and no
     * instance fields, so sharing it across connections carries no per-connection state.
     */
    public static final IV8MessageFormatFactory FORMAT_FACTORY = new FormatFactory();

    /**
     * Handed to every ServiceMessageFormat that FormatFactory creates, so all eight protocol
     * versions use this same resolver instance.
     */
    private static final IThrowableResolver THROWABLE_RESOLVER = new AgentAdminThrowableResolver();

    /**
     * Maps a version string to a ServiceMessageFormat configured with the matching
     * ServiceMessageFormat version constant. Of its two creation methods, only the one that takes
     * a codec produces a format.
     */
    private static final class FormatFactory implements ISwpV8MessageFormatFactory {

        /**
         * The eight constants are compared with String.equals, so only an exact text match counts:
         * "4.0" is accepted, but "4" or " 4.0" is not. getAgentVersion also compares the transport
         * version with VERSION_4 through VERSION_8.
         */
        private static final String VERSION_3 = "3.0";

        private static final String VERSION_4 = "4.0";

        private static final String VERSION_5 = "5.0";

        private static final String VERSION_6 = "6.0";

        private static final String VERSION_7 = "7.0";

        private static final String VERSION_8 = "8.0";

        private static final String VERSION_9 = "9.0";

        private static final String VERSION_10 = "10.0";

        /**
         * The no-argument form has no codec to wrap, and every format this factory returns is
         * built around a codec, so the call is rejected outright.
         */
        @Override
        public IV8MessageFormat createFormat() {
            throw new UnsupportedOperationException();
        }

        /**
         * Tries the constants in order from 3.0 to 10.0 and returns a new format on the first
         * exact match. The checks exclude one another, so their order does not change the result.
         * Each call builds a fresh ServiceMessageFormat around the given codec; nothing is cached
         * between calls.
         */
        @Override
        public IV8MessageFormat createFormat(IServiceWireCodec codec, String version)
            throws V8UnsupportedServiceFormatException {
            // Example: for version "7.0" the first four comparisons fail and VERSION_7 matches,
            // giving a format built with ServiceMessageFormat.VERSION_7. A null version matches
            // nothing, because the constant is the receiver of equals, so it falls through to the
            // exception without a NullPointerException.
            if (VERSION_3.equals(version)) {
                return new ServiceMessageFormat(codec, THROWABLE_RESOLVER, ServiceMessageFormat.VERSION_3);
            }
            if (VERSION_4.equals(version)) {
                return new ServiceMessageFormat(codec, THROWABLE_RESOLVER, ServiceMessageFormat.VERSION_4);
            }
            if (VERSION_5.equals(version)) {
                return new ServiceMessageFormat(codec, THROWABLE_RESOLVER, ServiceMessageFormat.VERSION_5);
            }
            if (VERSION_6.equals(version)) {
                return new ServiceMessageFormat(codec, THROWABLE_RESOLVER, ServiceMessageFormat.VERSION_6);
            }
            if (VERSION_7.equals(version)) {
                return new ServiceMessageFormat(codec, THROWABLE_RESOLVER, ServiceMessageFormat.VERSION_7);
            }
            if (VERSION_8.equals(version)) {
                return new ServiceMessageFormat(codec, THROWABLE_RESOLVER, ServiceMessageFormat.VERSION_8);
            }
            if (VERSION_9.equals(version)) {
                return new ServiceMessageFormat(codec, THROWABLE_RESOLVER, ServiceMessageFormat.VERSION_9);
            }
            if (VERSION_10.equals(version)) {
                return new ServiceMessageFormat(codec, THROWABLE_RESOLVER, ServiceMessageFormat.VERSION_10);
            }
            // Reached for any text outside the eight constants, such as "2.0", "11.0" or null. The
            // exception is declared on this method, so code that chooses a version for a codec has
            // to deal with it.
            throw new V8UnsupportedServiceFormatException();
        }

    }

    /**
     * Passes the transport straight to AbstractServiceProxy. The methods below fetch it again with
     * getTransport on each call instead of keeping a copy in this class.
     */
    AgentAdminConnectionProxy(IV8Transport transport) {
        super(transport);
    }

    /**
     * Needs no remote call and no lifecycle check; the answer is the constant, whatever state the
     * transport is in.
     */
    @Override
    public String getName() {
        return SERVICE_NAME;
    }

    /**
     * Reports the transport's version string rather than anything stored in the proxy.
     * getAgentVersion branches on this value, so it decides whether that method answers locally or
     * asks the agent.
     */
    @Override
    public String getVersion() {
        return getTransport().getVersion();
    }

    /**
     * Sends the agent-level credentials. The reply message is discarded, so success means only
     * that sendMessage returned without throwing.
     */
    @Override
    public void authenticateAgent(String name, String pwd) {
        // Runs the inherited lifecycle check before the transport is touched. Every method here
        // that talks to the agent starts this way, so a new operation should keep this call first.
        checkLifecycle();

        // Fetched into a local variable once per call, because the proxy keeps no transport
        // reference of its own.
        final IV8Transport transport = getTransport();
        try {
            // The request carries the name and the password in that order, unchanged by the proxy.
            transport.sendMessage(new AuthenticateAgentRequest(name, pwd));
        } catch (V8ServiceException e) {
            // Converts the transport failure. The method declares no throws clause, so
            // AgentAdminException has to be an unchecked exception for this line to compile.
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Cluster-scoped counterpart of authenticateAgent. The request puts the cluster id in front of
     * the name and password, and the reply is ignored in the same way.
     */
    @Override
    public void authenticate(UUID clusterId, String name, String pwd) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new AuthenticateRequest(clusterId, name, pwd));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * These credentials are tied to a working process id, not a cluster id. Like the other two
     * authentication calls, it returns nothing and the proxy keeps no record of what was sent, so
     * a repeated call simply sends the request again.
     */
    @Override
    public void addAuthentication(UUID workingProcessId, String name, String pwd) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new AddAuthenticationRequest(workingProcessId, name, pwd));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * The query shape that the getters below repeat: send the request, require the reply to be the
     * paired response class, cast it and return its getResult value. This request takes no
     * arguments, so the list is not narrowed to one cluster.
     */
    @Override
    public List<IRegUserInfo> getAgentAdmins() {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetAgentAdminsRequest());
            // The type test guards the cast that follows. A reply of any other class is reported
            // with its own toString text instead of failing with a ClassCastException.
            if (!(msg instanceof GetAgentAdminsResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            // The list is taken from the response as is; the proxy neither copies nor filters it.
            return ((GetAgentAdminsResponse)msg).getResult();
        } catch (V8ServiceException e) {
            // The same conversion handles caught transport failures in every method, so callers of
            // this interface see AgentAdminException rather than V8ServiceException.
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Same shape as getAgentAdmins, but the clusterId is passed to the request unchanged to scope
     * the query.
     */
    @Override
    public List<IRegUserInfo> getClusterAdmins(UUID clusterId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetClusterAdminsRequest(clusterId));
            if (!(msg instanceof GetClusterAdminsResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetClusterAdminsResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Registers one agent administrator from the given user info. Nothing is returned, so a caller
     * who wants to see the result can call getAgentAdmins afterwards.
     */
    @Override
    public void regAgentAdmin(IRegUserInfo user) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new RegAgentAdminRequest(user));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * The cluster id comes before the user info in the request; getClusterAdmins reads the same
     * scope back.
     */
    @Override
    public void regClusterAdmin(UUID clusterId, IRegUserInfo user) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new RegClusterAdminRequest(clusterId, user));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Removal is keyed by name alone, while registration takes a full IRegUserInfo.
     */
    @Override
    public void unregAgentAdmin(String name) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new UnregAgentAdminRequest(name));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Cluster-scoped removal: clusterId and name go into the request in that order, and the reply
     * is ignored.
     */
    @Override
    public void unregClusterAdmin(UUID clusterId, String name) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new UnregClusterAdminRequest(clusterId, name));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Cluster listing; the request is built with no arguments, so no id is needed.
     */
    @Override
    public List<IClusterInfo> getClusters() {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetClustersRequest());
            if (!(msg instanceof GetClustersResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetClustersResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Looks up one cluster by id. The response's result is returned with no further checks, so
     * whatever the response holds reaches the caller, including a null if it holds one.
     */
    @Override
    public IClusterInfo getClusterInfo(UUID clusterId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetClusterInfoRequest(clusterId));
            if (!(msg instanceof GetClusterInfoResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetClusterInfoResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Like regWorkingServer and regAssignmentRule, this registration reads a typed reply: the UUID
     * comes from RegClusterResponse. The other cluster-scoped methods in this class take a cluster
     * UUID as their first argument.
     */
    @Override
    public UUID regCluster(IClusterInfo info) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new RegClusterRequest(info));
            if (!(msg instanceof RegClusterResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((RegClusterResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Sends only the cluster id; the reply is not inspected.
     */
    @Override
    public void unregCluster(UUID clusterId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new UnregClusterRequest(clusterId));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * The cluster id is the only argument; the list of managers comes from the typed response.
     */
    @Override
    public List<IClusterManagerInfo> getClusterManagers(UUID clusterId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetClusterManagersRequest(clusterId));
            if (!(msg instanceof GetClusterManagersResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetClusterManagersResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Two ids, cluster then manager. Both are UUIDs, so the compiler cannot catch them being
     * swapped, and the proxy does not check them.
     */
    @Override
    public IClusterManagerInfo getClusterManagerInfo(UUID clusterId, UUID managerId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetClusterManagerInfoRequest(clusterId, managerId));
            if (!(msg instanceof GetClusterManagerInfoResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetClusterManagerInfoResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Cluster-scoped list of working servers, built with the shared query shape.
     */
    @Override
    public List<IWorkingServerInfo> getWorkingServers(UUID clusterId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetWorkingServersRequest(clusterId));
            if (!(msg instanceof GetWorkingServersResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetWorkingServersResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * The request takes clusterId and serverId in that order.
     */
    @Override
    public IWorkingServerInfo getWorkingServerInfo(UUID clusterId, UUID serverId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetWorkingServerInfoRequest(clusterId, serverId));
            if (!(msg instanceof GetWorkingServerInfoResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetWorkingServerInfoResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Returns the UUID from RegWorkingServerResponse. The info object is sent as given, and this
     * method does not write the returned id back into it.
     */
    @Override
    public UUID regWorkingServer(UUID clusterId, IWorkingServerInfo info) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new RegWorkingServerRequest(clusterId, info));
            if (!(msg instanceof RegWorkingServerResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((RegWorkingServerResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Removal by cluster id and server id, with the reply discarded.
     */
    @Override
    public void unregWorkingServer(UUID clusterId, UUID serverId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new UnregWorkingServerRequest(clusterId, serverId));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Takes only the cluster id; getServerWorkingProcesses takes a server id as well and returns
     * the same element type.
     */
    @Override
    public List<IWorkingProcessInfo> getWorkingProcesses(UUID clusterId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetWorkingProcessesRequest(clusterId));
            if (!(msg instanceof GetWorkingProcessesResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetWorkingProcessesResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Single working-process lookup by cluster id and process id.
     */
    @Override
    public IWorkingProcessInfo getWorkingProcessInfo(UUID clusterId, UUID processId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetWorkingProcessInfoRequest(clusterId, processId));
            if (!(msg instanceof GetWorkingProcessInfoResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetWorkingProcessInfoResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Adds serverId after clusterId in the request; otherwise it follows getWorkingProcesses step
     * for step.
     */
    @Override
    public List<IWorkingProcessInfo> getServerWorkingProcesses(UUID clusterId, UUID serverId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetServerWorkingProcessesRequest(clusterId, serverId));
            if (!(msg instanceof GetServerWorkingProcessesResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetServerWorkingProcessesResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Cluster-scoped list returned from GetClusterServicesResponse.
     */
    @Override
    public List<IClusterServiceInfo> getClusterServices(UUID clusterId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetClusterServicesRequest(clusterId));
            if (!(msg instanceof GetClusterServicesResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetClusterServicesResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * The int mode is forwarded unchanged; the proxy gives it no meaning and checks no range. The
     * new infobase's UUID comes back through CreateInfoBaseResponse.
     */
    @Override
    public UUID createInfoBase(UUID clusterId, IInfoBaseInfo info, int mode) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            // The request is built inline and sent in one expression; only the typed reply is
            // kept.
            final IV8Message msg = transport
                .sendMessage(new CreateInfoBaseRequest(clusterId, info, mode));
            if (!(msg instanceof CreateInfoBaseResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((CreateInfoBaseResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Short-form update: sends an IInfoBaseInfoShort rather than the full IInfoBaseInfo that
     * updateInfoBase takes. No reply is read.
     */
    @Override
    public void updateInfoBaseShort(UUID clusterId, IInfoBaseInfoShort info) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new UpdateInfoBaseShortRequest(clusterId, info));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Full-form update, with the same flow as updateInfoBaseShort but the larger info type.
     */
    @Override
    public void updateInfoBase(UUID clusterId, IInfoBaseInfo info) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new UpdateInfoBaseRequest(clusterId, info));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * As in createInfoBase, the int mode passes through without interpretation. The infobase is
     * named by its id rather than by an info object.
     */
    @Override
    public void dropInfoBase(UUID clusterId, UUID infobaseId, int mode) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new DropInfoBaseRequest(clusterId, infobaseId, mode));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Short listing for a cluster; getInfoBases takes the same clusterId and returns the full
     * IInfoBaseInfo form.
     */
    @Override
    public List<IInfoBaseInfoShort> getInfoBasesShort(UUID clusterId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetInfoBasesShortRequest(clusterId));
            if (!(msg instanceof GetInfoBasesShortResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetInfoBasesShortResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Full info for one infobase, keyed by cluster id and infobase id.
     */
    @Override
    public IInfoBaseInfo getInfoBaseInfo(UUID clusterId, UUID infobaseId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetInfoBaseInfoRequest(clusterId, infobaseId));
            if (!(msg instanceof GetInfoBaseInfoResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetInfoBaseInfoResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Full listing for a cluster, the counterpart of getInfoBasesShort.
     */
    @Override
    public List<IInfoBaseInfo> getInfoBases(UUID clusterId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetInfoBasesRequest(clusterId));
            if (!(msg instanceof GetInfoBasesResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetInfoBasesResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Short info for one infobase, taking the same two ids as getInfoBaseInfo.
     */
    @Override
    public IInfoBaseInfoShort getInfoBaseShortInfo(UUID clusterId, UUID infobaseId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetInfoBaseShortInfoRequest(clusterId, infobaseId));
            if (!(msg instanceof GetInfoBaseShortInfoResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetInfoBaseShortInfoResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Short-form connections across the whole cluster, scoped only by clusterId.
     */
    @Override
    public List<IInfoBaseConnectionShort> getConnectionsShort(UUID clusterId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetConnectionsShortRequest(clusterId));
            if (!(msg instanceof GetConnectionsShortResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetConnectionsShortResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Short-form connections of one infobase; infobaseId follows clusterId in the request.
     */
    @Override
    public List<IInfoBaseConnectionShort> getInfoBaseConnectionsShort(UUID clusterId, UUID infobaseId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetInfoBaseConnectionsShortRequest(clusterId, infobaseId));
            if (!(msg instanceof GetInfoBaseConnectionsShortResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetInfoBaseConnectionsShortResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * One connection in short form, identified by cluster id and connection id.
     */
    @Override
    public IInfoBaseConnectionShort getConnectionInfoShort(UUID clusterId, UUID connectionId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetConnectionInfoShortRequest(clusterId, connectionId));
            if (!(msg instanceof GetConnectionInfoShortResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetConnectionInfoShortResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Three ids in the order cluster, process, infobase. This is the only connection query here
     * that takes a process id, and it returns the full IInfoBaseConnectionInfo type rather than
     * the short form.
     */
    @Override
    public List<IInfoBaseConnectionInfo> getInfoBaseConnections(UUID clusterId, UUID processId, UUID infobaseId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetInfoBaseConnectionsRequest(clusterId, processId,
                infobaseId));
            if (!(msg instanceof GetInfoBaseConnectionsResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetInfoBaseConnectionsResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Uses the same cluster and process ids as getInfoBaseConnections, plus the connection id; the
     * reply is ignored.
     */
    @Override
    public void disconnect(UUID clusterId, UUID processId, UUID connectionId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new DisconnectRequest(clusterId, processId, connectionId));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Session list for the whole cluster.
     */
    @Override
    public List<ISessionInfo> getSessions(UUID clusterId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetSessionsRequest(clusterId));
            if (!(msg instanceof GetSessionsResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetSessionsResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Sessions narrowed by infobase id as well as cluster id.
     */
    @Override
    public List<ISessionInfo> getInfoBaseSessions(UUID clusterId, UUID infobaseId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetInfoBaseSessionsRequest(clusterId, infobaseId));
            if (!(msg instanceof GetInfoBaseSessionsResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetInfoBaseSessionsResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Single session keyed by its sid within the cluster.
     */
    @Override
    public ISessionInfo getSessionInfo(UUID clusterId, UUID sid) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetSessionInfoRequest(clusterId, sid));
            if (!(msg instanceof GetSessionInfoResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetSessionInfoResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Overload that carries a message for the affected connection. The text goes into the request
     * unchanged, since the proxy does not check it.
     */
    @Override
    public void terminateSession(UUID clusterId, UUID sid, String errorMessageForConnection) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new TerminateSessionRequest(clusterId, sid, errorMessageForConnection));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Overload without the message text; it builds TerminateSessionRequest through its
     * two-argument constructor.
     */
    @Override
    public void terminateSession(UUID clusterId, UUID sid) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new TerminateSessionRequest(clusterId, sid));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Lock list for the whole cluster.
     */
    @Override
    public List<IObjectLockInfo> getLocks(UUID clusterId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetLocksRequest(clusterId));
            if (!(msg instanceof GetLocksResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetLocksResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Locks narrowed to one infobase within the cluster.
     */
    @Override
    public List<IObjectLockInfo> getInfoBaseLocks(UUID clusterId, UUID infobaseId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetInfoBaseLocksRequest(clusterId, infobaseId));
            if (!(msg instanceof GetInfoBaseLocksResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetInfoBaseLocksResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Locks tied to one connection, keyed by cluster id and connection id.
     */
    @Override
    public List<IObjectLockInfo> getConnectionLocks(UUID clusterId, UUID connectionId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetConnectionLocksRequest(clusterId, connectionId));
            if (!(msg instanceof GetConnectionLocksResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetConnectionLocksResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Three ids in the order cluster, infobase, session; getConnectionLocks takes a connection id
     * instead.
     */
    @Override
    public List<IObjectLockInfo> getSessionLocks(UUID clusterId, UUID infobaseId, UUID sid) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetSessionLocksRequest(clusterId, infobaseId, sid));
            if (!(msg instanceof GetSessionLocksResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetSessionLocksResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * The int named full is passed to the request as is; the proxy does not limit it to any set of
     * values. No reply is read.
     */
    @Override
    public void applyAssignmentRules(UUID clusterId, int full) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new ApplyAssignmentRulesRequest(clusterId, full));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Rules are listed per server, so both the cluster id and the server id are needed.
     */
    @Override
    public List<IAssignmentRuleInfo> getAssignmentRules(UUID clusterId, UUID serverId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetAssignmentRulesRequest(clusterId, serverId));
            if (!(msg instanceof GetAssignmentRulesResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetAssignmentRulesResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * position is forwarded unchanged along with the rule info. The UUID of the registered rule
     * comes from RegAssignmentRuleResponse.
     */
    @Override
    public UUID regAssignmentRule(UUID clusterId, UUID serverId, IAssignmentRuleInfo ruleInfo, int position) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new RegAssignmentRuleRequest(clusterId, serverId, ruleInfo,
                position));
            if (!(msg instanceof RegAssignmentRuleResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((RegAssignmentRuleResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Removal needs the cluster, server and rule ids, in that order.
     */
    @Override
    public void unregAssignmentRule(UUID clusterId, UUID serverId, UUID ruleId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new UnregAssignmentRuleRequest(clusterId, serverId, ruleId));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Reads one rule back with the same three ids that unregAssignmentRule takes.
     */
    @Override
    public IAssignmentRuleInfo getAssignmentRuleInfo(UUID clusterId, UUID serverId, UUID ruleId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetAssignmentRuleInfoRequest(clusterId, serverId, ruleId));
            if (!(msg instanceof GetAssignmentRuleInfoResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetAssignmentRuleInfoResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Lists the security profiles of a cluster.
     */
    @Override
    public List<ISecurityProfile> getSecurityProfiles(UUID clusterId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetSecurityProfilesRequest(clusterId));
            if (!(msg instanceof GetSecurityProfilesResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetSecurityProfilesResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Sends the whole profile object with the cluster id; nothing is returned.
     */
    @Override
    public void createSecurityProfile(UUID clusterId, ISecurityProfile securityProfile) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new CreateSecurityProfileRequest(clusterId, securityProfile));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Profiles are removed by name, not by a UUID.
     */
    @Override
    public void dropSecurityProfile(UUID clusterId, String name) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new DropSecurityProfileRequest(clusterId, name));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Profile-scoped listing: the profile name is a String and goes into
     * GetVirtualDirectoriesRequest after the cluster id. The same getter shape repeats below for
     * COM classes, add-ins, external modules, applications and internet resources.
     */
    @Override
    public List<ISecurityProfileVirtualDirectory> getSecurityProfileVirtualDirectories(UUID clusterId,
        String securityProfileName) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetVirtualDirectoriesRequest(clusterId,
                securityProfileName));
            if (!(msg instanceof GetVirtualDirectoriesResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }

            return ((GetVirtualDirectoriesResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * The create calls for profile entries take only the cluster id and the entry object, while
     * the matching drop calls name the profile and the entry explicitly.
     */
    @Override
    public void createSecurityProfileVirtualDirectory(UUID clusterId, ISecurityProfileVirtualDirectory v8Object) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new CreateVirtualDirectoryRequest(clusterId, v8Object));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Here the entry to remove is named by alias; the other drop calls for profile entries name it
     * by objectName.
     */
    @Override
    public void dropSecurityProfileVirtualDirectory(UUID clusterId, String securityProfileName, String alias) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new DropVirtualDirectoryRequest(clusterId, securityProfileName, alias));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Backed by GetComClassesRequest and its response, keyed by cluster id and profile name.
     */
    @Override
    public List<ISecurityProfileCOMClass> getSecurityProfileComClasses(UUID clusterId, String securityProfileName) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetComClassesRequest(clusterId, securityProfileName));
            if (!(msg instanceof GetComClassesResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }

            return ((GetComClassesResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Same create shape as the virtual-directory call: cluster id plus entry object, reply
     * ignored.
     */
    @Override
    public void createSecurityProfileComClass(UUID clusterId, ISecurityProfileCOMClass v8Object) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new CreateComClassRequest(clusterId, v8Object));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Removes a COM class entry by profile name and object name.
     */
    @Override
    public void dropSecurityProfileComClass(UUID clusterId, String securityProfileName, String objectName) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new DropComClassRequest(clusterId, securityProfileName, objectName));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Backed by GetAllowedAddInsRequest and GetAllowedAddInsResponse, although the public name has
     * no "Allowed" in it.
     */
    @Override
    public List<ISecurityProfileAddIn> getSecurityProfileAddIns(UUID clusterId, String securityProfileName) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetAllowedAddInsRequest(clusterId, securityProfileName));
            if (!(msg instanceof GetAllowedAddInsResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }

            return ((GetAllowedAddInsResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Sends CreateAllowedAddInRequest with the cluster id and entry; the reply is ignored.
     */
    @Override
    public void createSecurityProfileAddIn(UUID clusterId, ISecurityProfileAddIn v8Object) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new CreateAllowedAddInRequest(clusterId, v8Object));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Removes an add-in entry by profile name and object name.
     */
    @Override
    public void dropSecurityProfileAddIn(UUID clusterId, String securityProfileName, String objectName) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new DropAllowedAddInRequest(clusterId, securityProfileName, objectName));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * The public name mentions unsafe external modules, but the request sent is
     * GetExternalModulesRequest; only the names differ, the flow is the same.
     */
    @Override
    public List<ISecurityProfileExternalModule> getSecurityProfileUnsafeExternalModules(UUID clusterId,
        String securityProfileName) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetExternalModulesRequest(clusterId, securityProfileName));
            if (!(msg instanceof GetExternalModulesResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }

            return ((GetExternalModulesResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Sends CreateExternalModuleRequest; nothing is read back.
     */
    @Override
    public void createSecurityProfileUnsafeExternalModule(UUID clusterId, ISecurityProfileExternalModule v8Object) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new CreateExternalModuleRequest(clusterId, v8Object));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Removes an external-module entry by profile name and object name.
     */
    @Override
    public void dropSecurityProfileUnsafeExternalModule(UUID clusterId, String securityProfileName, String objectName) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new DropExternalModuleRequest(clusterId, securityProfileName, objectName));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Backed by GetAllowedApplicationsRequest; the profile name follows the cluster id.
     */
    @Override
    public List<ISecurityProfileApplication> getSecurityProfileApplications(UUID clusterId, String securityProfileName) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetAllowedApplicationsRequest(clusterId,
                securityProfileName));
            if (!(msg instanceof GetAllowedApplicationsResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }

            return ((GetAllowedApplicationsResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Sends CreateAllowedApplicationRequest; the reply is ignored.
     */
    @Override
    public void createSecurityProfileApplication(UUID clusterId, ISecurityProfileApplication v8Object) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new CreateAllowedApplicationRequest(clusterId, v8Object));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Removes an application entry by profile name and object name.
     */
    @Override
    public void dropSecurityProfileApplication(UUID clusterId, String securityProfileName, String objectName) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new DropAllowedApplicationRequest(clusterId, securityProfileName, objectName));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Backed by GetInternetResourcesRequest, keyed by cluster id and profile name.
     */
    @Override
    public List<ISecurityProfileInternetResource> getSecurityProfileInternetResources(UUID clusterId,
        String securityProfileName) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetInternetResourcesRequest(clusterId,
                securityProfileName));
            if (!(msg instanceof GetInternetResourcesResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }

            return ((GetInternetResourcesResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Sends CreateInternetResourceRequest with the cluster id and entry.
     */
    @Override
    public void createSecurityProfileInternetResource(UUID clusterId, ISecurityProfileInternetResource v8Object) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new CreateInternetResourceRequest(clusterId, v8Object));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Removes an internet-resource entry by profile name and object name.
     */
    @Override
    public void dropSecurityProfileInternetResource(UUID clusterId, String securityProfileName, String objectName) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new DropInternetResourceRequest(clusterId, securityProfileName, objectName));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Sends InterruptSessionCurrentServerCallRequest with the cluster id, session id and message
     * text. Unlike terminateSession, this class gives it no overload without the text.
     */
    @Override
    public void interruptCurrentServerCall(UUID clusterId, UUID sessionId, String errorMessageForConnection) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new InterruptSessionCurrentServerCallRequest(clusterId, sessionId,
                errorMessageForConnection));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Lists the resource consumption counters of a cluster.
     */
    @Override
    public List<IResourceConsumptionCounter> getResourceConsumptionCounters(UUID clusterId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetResourceConsumptionCountersRequest(clusterId));
            if (!(msg instanceof GetResourceConsumptionCountersResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }

            return ((GetResourceConsumptionCountersResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * A counter is looked up by a name string rather than by a UUID.
     */
    @Override
    public IResourceConsumptionCounter getResourceConsumptionCounterInfo(UUID clusterId, String counterName) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetResourceConsumptionCounterInfoRequest(clusterId,
                counterName));
            if (!(msg instanceof GetResourceConsumptionCounterInfoResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }

            return ((GetResourceConsumptionCounterInfoResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Registers a counter. Unlike regCluster, nothing is returned and the reply is not read.
     */
    @Override
    public void regResourceConsumptionCounter(UUID clusterId, IResourceConsumptionCounter counter) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new RegResourceConsumptionCounterRequest(clusterId, counter));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Removes a counter by its name.
     */
    @Override
    public void unregResourceConsumptionCounter(UUID clusterId, String counterName) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new UnregResourceConsumptionCounterRequest(clusterId, counterName));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Lists the resource consumption limits of a cluster.
     */
    @Override
    public List<IResourceConsumptionLimit> getResourceConsumptionLimits(UUID clusterId) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetResourceConsumptionLimitsRequest(clusterId));
            if (!(msg instanceof GetResourceConsumptionLimitsResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }

            return ((GetResourceConsumptionLimitsResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * A limit is looked up by a name string.
     */
    @Override
    public IResourceConsumptionLimit getResourceConsumptionLimitInfo(UUID clusterId, String limitName) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetResourceConsumptionLimitInfoRequest(clusterId,
                limitName));
            if (!(msg instanceof GetResourceConsumptionLimitInfoResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }

            return ((GetResourceConsumptionLimitInfoResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Registers a limit; the reply is not read.
     */
    @Override
    public void regResourceConsumptionLimit(UUID clusterId, IResourceConsumptionLimit limit) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new RegResourceConsumptionLimitRequest(clusterId, limit));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Removes a limit by its name.
     */
    @Override
    public void unregResourceConsumptionLimit(UUID clusterId, String limitName) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new UnregResourceConsumptionLimitRequest(clusterId, limitName));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * counterName and objectFilter are both forwarded untouched; the proxy does not parse or
     * validate the filter.
     */
    @Override
    public List<IResourceConsumptionCounterValue> getResourceConsumptionCounterValues(UUID clusterId,
        String counterName, String objectFilter) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetResourceConsumptionCounterValuesRequest(clusterId,
                counterName, objectFilter));
            if (!(msg instanceof GetResourceConsumptionCounterValuesResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }

            return ((GetResourceConsumptionCounterValuesResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Takes the same three arguments as the value getters, but no reply is read.
     */
    @Override
    public void clearResourceConsumptionCounterAccumulatedValues(UUID clusterId, String counterName, String objectFilter) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            transport.sendMessage(new ClearResourceConsumptionCounterAccumulatedValuesRequest(clusterId, counterName,
                objectFilter));
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Accumulated counterpart of getResourceConsumptionCounterValues, with the same arguments and
     * the same element type.
     */
    @Override
    public List<IResourceConsumptionCounterValue> getResourceConsumptionCounterAccumulatedValues(UUID clusterId,
        String counterName, String objectFilter) {
        checkLifecycle();

        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetResourceConsumptionCounterAccumulatedValuesRequest(
                clusterId, counterName, objectFilter));
            if (!(msg instanceof GetResourceConsumptionCounterAccumulatedValuesResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            return ((GetResourceConsumptionCounterAccumulatedValuesResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /*
     * Service versions 4.0 to 8.0 map to fixed agent versions; other
     * versions ask the agent.
     */
    @Override
    public String getAgentVersion() {
        // The lifecycle check runs before the version shortcuts, so even the fixed answers below
        // go through it.
        checkLifecycle();

        // Read from the transport through getVersion and compared as exact text with equals.
        final String version = getVersion();
        // Example: a transport version of "5.0" fails this test and returns "8.3.12" at the next
        // one, without any message being sent.
        if (version.equals(FormatFactory.VERSION_4)) {
            return "8.3.11";
        }
        if (version.equals(FormatFactory.VERSION_5)) {
            return "8.3.12";
        }
        if (version.equals(FormatFactory.VERSION_6)) {
            return "8.3.13";
        }
        if (version.equals(FormatFactory.VERSION_7)) {
            return "8.3.14";
        }
        if (version.equals(FormatFactory.VERSION_8)) {
            return "8.3.15";
        }

        // Reached for "3.0", "9.0", "10.0" or any other transport version. Only this path sends
        // GetAgentVersionRequest.
        final IV8Transport transport = getTransport();
        try {
            final IV8Message msg = transport.sendMessage(new GetAgentVersionRequest());
            // The same reply-type guard as in the other getters, before the cast to
            // GetAgentVersionResponse.
            if (!(msg instanceof GetAgentVersionResponse)) {
                throw new V8UnexpectedMessageException(msg.toString());
            }
            // Returns the version string reported by the agent, unchanged.
            return ((GetAgentVersionResponse)msg).getResult();
        } catch (V8ServiceException e) {
            throw makeAgentAdminException(e);
        }
    }

    /**
     * Shared by every catch block to map a transport failure onto the interface's exception type.
     * Example: a V8ServiceException whose cause is AgentAdminException X makes the caller throw X
     * itself.
     */
    private AgentAdminException makeAgentAdminException(V8ServiceException cause) {
        // If the service exception already wraps an AgentAdminException, that inner exception is
        // returned as is, so the caller does not get a second layer of wrapping.
        if (cause.getCause() instanceof AgentAdminException) {
            return (AgentAdminException)cause.getCause();
        }
        // In any other case, including a null cause, the service exception itself is passed to the
        // constructor of a new AgentAdminException.
        return new AgentAdminException(cause);
    }

}
