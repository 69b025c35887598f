package com._1c.v8.ibis.admin;

import java.util.UUID;

/**
 * Cluster related information.
 */
public final class ClusterInfo implements IClusterInfo
{

    /**
     * Final with no setter, so the id that regCluster returns cannot be stored here; build a new
     * instance with that id instead.
     */
    private final UUID clusterId;

    /**
     * Until a setter runs, the int fields are 0, the strings null and the flags false, and readers
     * of this object see exactly those values.
     */
    private int expirationTimeout;

    private String hostName;

    private int lifeTimeLimit;

    private int mainPort;

    private int maxMemorySize;

    private int maxMemoryTimeLimit;

    private String name;

    private int securityLevel;

    private int sessionFaultToleranceLevel;

    private int loadBalancingMode;

    private int clusterRecyclingErrorsCountThreshold;

    private boolean clusterRecyclingKillProblemProcesses;

    private boolean clusterRecyclingKillByMemoryWithDump;

    /**
     * Default cluster info constructor; a new cluster has the all-zero id.
     */
    public ClusterInfo()
    {
        clusterId = new UUID(0, 0);
    }

    /**
     * Cluster info constructor with the id of an existing cluster.
     * @param clusterId cluster id
     */
    public ClusterInfo(UUID clusterId)
    {
        // There is no null check: a null id is kept, returned by getClusterId and printed as
        // "null".
        this.clusterId = clusterId;
    }

    @Override
    public String toString()
    {
        // Lists every field in declaration order, so a new field must be added here to show up.
        // Null strings print as "null" without throwing.
        return "ClusterInfo [clusterId=" + clusterId + ", expirationTimeout=" + expirationTimeout
                + ", hostName=" + hostName + ", lifeTimeLimit=" + lifeTimeLimit + ", mainPort=" + mainPort
                + ", maxMemorySize=" + maxMemorySize + ", maxMemoryTimeLimit=" + maxMemoryTimeLimit
                + ", name=" + name + ", securityLevel=" + securityLevel
                + ", sessionFaultToleranceLevel=" + sessionFaultToleranceLevel
                + ", loadBalancingMode=" + loadBalancingMode
                + ", clusterRecyclingErrorsCountThreshold=" + clusterRecyclingErrorsCountThreshold
                + ", clusterRecyclingKillProblemProcesses=" + clusterRecyclingKillProblemProcesses
                + ", clusterRecyclingKillByMemoryWithDump=" + clusterRecyclingKillByMemoryWithDump + "]";
    }

    /**
     * Gets cluster id.
     */
    public UUID getClusterId()
    {
        // Callers holding only an IClusterInfo see just the getters; changing values needs this
        // concrete class.
        return clusterId;
    }

    /**
     * Gets expiration timeout.
     */
    public int getExpirationTimeout()
    {
        return expirationTimeout;
    }

    /**
     * Sets expiration timeout.
     */
    public void setExpirationTimeout(int expirationTimeout)
    {
        // This and the other setters store the value as given; none validates it or depends on
        // another field.
        this.expirationTimeout = expirationTimeout;
    }

    /**
     * Gets host name.
     */
    public String getHostName()
    {
        return hostName;
    }

    /**
     * Sets host name.
     */
    public void setHostName(String hostName)
    {
        this.hostName = hostName;
    }

    /**
     * Gets working process life time limit.
     */
    public int getLifeTimeLimit()
    {
        return lifeTimeLimit;
    }

    /**
     * Sets working process life time limit.
     */
    public void setLifeTimeLimit(int lifeTimeLimit)
    {
        this.lifeTimeLimit = lifeTimeLimit;
    }

    /**
     * Gets main port.
     */
    public int getMainPort()
    {
        return mainPort;
    }

    /**
     * Sets main port.
     */
    public void setMainPort(int mainPort)
    {
        // Any int is stored, including negatives and values above 65535; no range check is made
        // here.
        this.mainPort = mainPort;
    }

    /**
     * Gets maximum memory size.
     */
    public int getMaxMemorySize()
    {
        return maxMemorySize;
    }

    /**
     * Sets maximum memory size.
     */
    public void setMaxMemorySize(int maxMemorySize)
    {
        this.maxMemorySize = maxMemorySize;
    }

    /**
     * Gets maximum memory time limit.
     */
    public int getMaxMemoryTimeLimit()
    {
        return maxMemoryTimeLimit;
    }

    /**
     * Sets maximum memory time limit.
     */
    public void setMaxMemoryTimeLimit(int maxMemoryTimeLimit)
    {
        this.maxMemoryTimeLimit = maxMemoryTimeLimit;
    }

    /**
     * Gets cluster name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets cluster name.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Gets security level.
     */
    public int getSecurityLevel()
    {
        return securityLevel;
    }

    /**
     * Sets security level.
     */
    public void setSecurityLevel(int securityLevel)
    {
        this.securityLevel = securityLevel;
    }

    /**
     * Gets session fault tolerance level.
     */
    public int getSessionFaultToleranceLevel()
    {
        return sessionFaultToleranceLevel;
    }

    /**
     * Sets session fault tolerance level.
     */
    public void setSessionFaultToleranceLevel(int sessionFaultToleranceLevel)
    {
        this.sessionFaultToleranceLevel = sessionFaultToleranceLevel;
    }

    /**
     * Gets load balancing mode.
     */
    public int getLoadBalancingMode()
    {
        return loadBalancingMode;
    }

    /**
     * Sets load balancing mode.
     */
    public void setLoadBalancingMode(int loadBalancingMode)
    {
        // Stored as a plain int; the value is not checked against any set of modes here.
        this.loadBalancingMode = loadBalancingMode;
    }

    /**
     * Gets errors count threshold for cluster recycling.
     */
    public int getClusterRecyclingErrorsCountThreshold()
    {
        return clusterRecyclingErrorsCountThreshold;
    }

    /**
     * Sets errors count threshold for cluster recycling.
     */
    public void setClusterRecyclingErrorsCountThreshold(int clusterRecyclingErrorsCountThreshold)
    {
        this.clusterRecyclingErrorsCountThreshold = clusterRecyclingErrorsCountThreshold;
    }

    /**
     * Gets kill problem processes flag for cluster recycling.
     */
    public boolean isClusterRecyclingKillProblemProcesses()
    {
        return clusterRecyclingKillProblemProcesses;
    }

    /**
     * Sets kill problem processes flag for cluster recycling.
     */
    public void setClusterRecyclingKillProblemProcesses(boolean clusterRecyclingKillProblemProcesses)
    {
        this.clusterRecyclingKillProblemProcesses = clusterRecyclingKillProblemProcesses;
    }

    /**
     * Gets kill by memory with dump flag for cluster recycling.
     */
    public boolean isClusterRecyclingKillByMemoryWithDump()
    {
        return clusterRecyclingKillByMemoryWithDump;
    }

    /**
     * Sets kill by memory with dump flag for cluster recycling.
     */
    public void setClusterRecyclingKillByMemoryWithDump(boolean clusterRecyclingKillByMemoryWithDump)
    {
        this.clusterRecyclingKillByMemoryWithDump = clusterRecyclingKillByMemoryWithDump;
    }

}
