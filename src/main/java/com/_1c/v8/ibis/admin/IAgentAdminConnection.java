package com._1c.v8.ibis.admin;

import java.util.List;
import java.util.UUID;

/**
 * Connection to the administration service of a cluster agent. Every operation reports a
 * failure as an {@link AgentAdminException}.
 */
public interface IAgentAdminConnection
{

    /**
     * Gets the name of the administration service.
     */
    String getName();

    /**
     * Gets the protocol version negotiated for this connection.
     */
    String getVersion();

    /**
     * Authenticates as an administrator of the central server (agent).
     */
    void authenticateAgent(String name, String pwd);

    /**
     * Authenticates as an administrator of the given cluster.
     */
    void authenticate(UUID clusterId, String name, String pwd);

    /**
     * Adds authentication credentials for the given working process.
     */
    void addAuthentication(UUID workingProcessId, String name, String pwd);

    /**
     * Gets the administrators of the central server.
     */
    List<IRegUserInfo> getAgentAdmins();

    /**
     * Gets the administrators of the given cluster.
     */
    List<IRegUserInfo> getClusterAdmins(UUID clusterId);

    /**
     * Registers an administrator of the central server.
     */
    void regAgentAdmin(IRegUserInfo user);

    /**
     * Registers an administrator of the given cluster.
     */
    void regClusterAdmin(UUID clusterId, IRegUserInfo user);

    /**
     * Removes the named administrator of the central server.
     */
    void unregAgentAdmin(String name);

    /**
     * Removes the named administrator of the given cluster.
     */
    void unregClusterAdmin(UUID clusterId, String name);

    /**
     * Gets the clusters registered with the central server.
     */
    List<IClusterInfo> getClusters();

    /**
     * Gets the description of the given cluster.
     */
    IClusterInfo getClusterInfo(UUID clusterId);

    /**
     * Registers a cluster and returns the id the server assigned to it.
     */
    UUID regCluster(IClusterInfo info);

    /**
     * Removes the given cluster.
     */
    void unregCluster(UUID clusterId);

    /**
     * Gets the cluster managers of the given cluster.
     */
    List<IClusterManagerInfo> getClusterManagers(UUID clusterId);

    /**
     * Gets the description of the given cluster manager.
     */
    IClusterManagerInfo getClusterManagerInfo(UUID clusterId, UUID managerId);

    /**
     * Gets the working servers of the given cluster.
     */
    List<IWorkingServerInfo> getWorkingServers(UUID clusterId);

    /**
     * Gets the description of the given working server.
     */
    IWorkingServerInfo getWorkingServerInfo(UUID clusterId, UUID serverId);

    /**
     * Registers a working server and returns the id the server assigned to it.
     */
    UUID regWorkingServer(UUID clusterId, IWorkingServerInfo info);

    /**
     * Removes the given working server.
     */
    void unregWorkingServer(UUID clusterId, UUID serverId);

    /**
     * Gets the working processes of the given cluster.
     */
    List<IWorkingProcessInfo> getWorkingProcesses(UUID clusterId);

    /**
     * Gets the description of the given working process.
     */
    IWorkingProcessInfo getWorkingProcessInfo(UUID clusterId, UUID processId);

    /**
     * Gets the working processes of the given working server.
     */
    List<IWorkingProcessInfo> getServerWorkingProcesses(UUID clusterId, UUID serverId);

    /**
     * Gets the services of the given cluster.
     */
    List<IClusterServiceInfo> getClusterServices(UUID clusterId);

    /**
     * Creates an infobase with the given mode and returns the id the server assigned to it.
     */
    UUID createInfoBase(UUID clusterId, IInfoBaseInfo info, int mode);

    /**
     * Updates the short description of an infobase.
     */
    void updateInfoBaseShort(UUID clusterId, IInfoBaseInfoShort info);

    /**
     * Updates the full description of an infobase.
     */
    void updateInfoBase(UUID clusterId, IInfoBaseInfo info);

    /**
     * Drops the given infobase with the given mode.
     */
    void dropInfoBase(UUID clusterId, UUID infobaseId, int mode);

    /**
     * Gets the short descriptions of the infobases of the given cluster.
     */
    List<IInfoBaseInfoShort> getInfoBasesShort(UUID clusterId);

    /**
     * Gets the full description of the given infobase.
     */
    IInfoBaseInfo getInfoBaseInfo(UUID clusterId, UUID infobaseId);

    /**
     * Gets the full descriptions of the infobases of the given cluster.
     */
    List<IInfoBaseInfo> getInfoBases(UUID clusterId);

    /**
     * Gets the short description of the given infobase.
     */
    IInfoBaseInfoShort getInfoBaseShortInfo(UUID clusterId, UUID infobaseId);

    /**
     * Gets the short descriptions of the connections of the given cluster.
     */
    List<IInfoBaseConnectionShort> getConnectionsShort(UUID clusterId);

    /**
     * Gets the short descriptions of the connections to the given infobase.
     */
    List<IInfoBaseConnectionShort> getInfoBaseConnectionsShort(UUID clusterId, UUID infobaseId);

    /**
     * Gets the short description of the given connection.
     */
    IInfoBaseConnectionShort getConnectionInfoShort(UUID clusterId, UUID connectionId);

    /**
     * Gets the connections of the given working process to the given infobase.
     */
    List<IInfoBaseConnectionInfo> getInfoBaseConnections(UUID clusterId, UUID processId, UUID infobaseId);

    /**
     * Breaks the given connection in the given working process.
     */
    void disconnect(UUID clusterId, UUID processId, UUID connectionId);

    /**
     * Gets the sessions of the given cluster.
     */
    List<ISessionInfo> getSessions(UUID clusterId);

    /**
     * Gets the sessions of the given infobase.
     */
    List<ISessionInfo> getInfoBaseSessions(UUID clusterId, UUID infobaseId);

    /**
     * Gets the description of the given session.
     */
    ISessionInfo getSessionInfo(UUID clusterId, UUID sid);

    /**
     * Terminates the given session and sends the message to its connection.
     */
    void terminateSession(UUID clusterId, UUID sid, String errorMessageForConnection);

    /**
     * Terminates the given session without a message.
     */
    void terminateSession(UUID clusterId, UUID sid);

    /**
     * Gets the object locks of the given cluster.
     */
    List<IObjectLockInfo> getLocks(UUID clusterId);

    /**
     * Gets the object locks of the given infobase.
     */
    List<IObjectLockInfo> getInfoBaseLocks(UUID clusterId, UUID infobaseId);

    /**
     * Gets the object locks of the given connection.
     */
    List<IObjectLockInfo> getConnectionLocks(UUID clusterId, UUID connectionId);

    /**
     * Gets the object locks of the given session in the given infobase.
     */
    List<IObjectLockInfo> getSessionLocks(UUID clusterId, UUID infobaseId, UUID sid);

    /**
     * Applies the assignment rules of the given cluster, fully or partially as full says.
     */
    void applyAssignmentRules(UUID clusterId, int full);

    /**
     * Gets the assignment rules of the given working server.
     */
    List<IAssignmentRuleInfo> getAssignmentRules(UUID clusterId, UUID serverId);

    /**
     * Registers an assignment rule at the given position and returns its id.
     */
    UUID regAssignmentRule(UUID clusterId, UUID serverId, IAssignmentRuleInfo ruleInfo, int position);

    /**
     * Removes the given assignment rule.
     */
    void unregAssignmentRule(UUID clusterId, UUID serverId, UUID ruleId);

    /**
     * Gets the description of the given assignment rule.
     */
    IAssignmentRuleInfo getAssignmentRuleInfo(UUID clusterId, UUID serverId, UUID ruleId);

    /**
     * Gets the security profiles of the given cluster.
     */
    List<ISecurityProfile> getSecurityProfiles(UUID clusterId);

    /**
     * Creates or updates a security profile.
     */
    void createSecurityProfile(UUID clusterId, ISecurityProfile securityProfile);

    /**
     * Drops the named security profile.
     */
    void dropSecurityProfile(UUID clusterId, String name);

    /**
     * Gets the virtual directories of the named security profile.
     */
    List<ISecurityProfileVirtualDirectory> getSecurityProfileVirtualDirectories(UUID clusterId,
        String securityProfileName);

    /**
     * Creates or updates a virtual directory of a security profile.
     */
    void createSecurityProfileVirtualDirectory(UUID clusterId, ISecurityProfileVirtualDirectory v8Object);

    /**
     * Drops the virtual directory with the given alias from the named security profile.
     */
    void dropSecurityProfileVirtualDirectory(UUID clusterId, String securityProfileName, String alias);

    /**
     * Gets the COM classes of the named security profile.
     */
    List<ISecurityProfileCOMClass> getSecurityProfileComClasses(UUID clusterId, String securityProfileName);

    /**
     * Creates or updates a COM class of a security profile.
     */
    void createSecurityProfileComClass(UUID clusterId, ISecurityProfileCOMClass v8Object);

    /**
     * Drops the named COM class from the named security profile.
     */
    void dropSecurityProfileComClass(UUID clusterId, String securityProfileName, String objectName);

    /**
     * Gets the add-ins of the named security profile.
     */
    List<ISecurityProfileAddIn> getSecurityProfileAddIns(UUID clusterId, String securityProfileName);

    /**
     * Creates or updates an add-in of a security profile.
     */
    void createSecurityProfileAddIn(UUID clusterId, ISecurityProfileAddIn v8Object);

    /**
     * Drops the named add-in from the named security profile.
     */
    void dropSecurityProfileAddIn(UUID clusterId, String securityProfileName, String objectName);

    /**
     * Gets the unsafe external modules of the named security profile.
     */
    List<ISecurityProfileExternalModule> getSecurityProfileUnsafeExternalModules(UUID clusterId,
        String securityProfileName);

    /**
     * Creates or updates an unsafe external module of a security profile.
     */
    void createSecurityProfileUnsafeExternalModule(UUID clusterId, ISecurityProfileExternalModule v8Object);

    /**
     * Drops the named unsafe external module from the named security profile.
     */
    void dropSecurityProfileUnsafeExternalModule(UUID clusterId, String securityProfileName, String objectName);

    /**
     * Gets the applications of the named security profile.
     */
    List<ISecurityProfileApplication> getSecurityProfileApplications(UUID clusterId, String securityProfileName);

    /**
     * Creates or updates an application of a security profile.
     */
    void createSecurityProfileApplication(UUID clusterId, ISecurityProfileApplication v8Object);

    /**
     * Drops the named application from the named security profile.
     */
    void dropSecurityProfileApplication(UUID clusterId, String securityProfileName, String objectName);

    /**
     * Gets the Internet resources of the named security profile.
     */
    List<ISecurityProfileInternetResource> getSecurityProfileInternetResources(UUID clusterId,
        String securityProfileName);

    /**
     * Creates or updates an Internet resource of a security profile.
     */
    void createSecurityProfileInternetResource(UUID clusterId, ISecurityProfileInternetResource v8Object);

    /**
     * Drops the named Internet resource from the named security profile.
     */
    void dropSecurityProfileInternetResource(UUID clusterId, String securityProfileName, String objectName);

    /**
     * Interrupts the current server call of the given session and sends the message to its connection.
     */
    void interruptCurrentServerCall(UUID clusterId, UUID sessionId, String errorMessageForConnection);

    /**
     * Gets the resource consumption counters of the given cluster.
     */
    List<IResourceConsumptionCounter> getResourceConsumptionCounters(UUID clusterId);

    /**
     * Gets the named resource consumption counter.
     */
    IResourceConsumptionCounter getResourceConsumptionCounterInfo(UUID clusterId, String counterName);

    /**
     * Registers a resource consumption counter.
     */
    void regResourceConsumptionCounter(UUID clusterId, IResourceConsumptionCounter counter);

    /**
     * Removes the named resource consumption counter.
     */
    void unregResourceConsumptionCounter(UUID clusterId, String counterName);

    /**
     * Gets the resource consumption limits of the given cluster.
     */
    List<IResourceConsumptionLimit> getResourceConsumptionLimits(UUID clusterId);

    /**
     * Gets the named resource consumption limit.
     */
    IResourceConsumptionLimit getResourceConsumptionLimitInfo(UUID clusterId, String limitName);

    /**
     * Registers a resource consumption limit.
     */
    void regResourceConsumptionLimit(UUID clusterId, IResourceConsumptionLimit limit);

    /**
     * Removes the named resource consumption limit.
     */
    void unregResourceConsumptionLimit(UUID clusterId, String limitName);

    /**
     * Gets the current values of the named counter for the objects matching the filter.
     */
    List<IResourceConsumptionCounterValue> getResourceConsumptionCounterValues(UUID clusterId,
        String counterName, String objectFilter);

    /**
     * Clears the accumulated values of the named counter for the objects matching the filter.
     */
    void clearResourceConsumptionCounterAccumulatedValues(UUID clusterId, String counterName, String objectFilter);

    /**
     * Gets the accumulated values of the named counter for the objects matching the filter.
     */
    List<IResourceConsumptionCounterValue> getResourceConsumptionCounterAccumulatedValues(UUID clusterId,
        String counterName, String objectFilter);

    /**
     * Gets the version of the cluster agent.
     */
    String getAgentVersion();

    /**
     * Closes the connection; later calls fail.
     */
    void close();

}
