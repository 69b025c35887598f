package com._1c.v8.ibis.admin;

import java.util.UUID;

/**
 * Cluster related information.
 */
public interface IClusterInfo
{

    /**
     * Gets cluster id.
     */
    UUID getClusterId();

    /**
     * Gets expiration timeout.
     */
    int getExpirationTimeout();

    /**
     * Gets host name.
     */
    String getHostName();

    /**
     * Gets working process life time limit.
     */
    int getLifeTimeLimit();

    /**
     * Gets main port.
     */
    int getMainPort();

    /**
     * Gets maximum memory size.
     */
    int getMaxMemorySize();

    /**
     * Gets maximum memory time limit.
     */
    int getMaxMemoryTimeLimit();

    /**
     * Gets cluster name.
     */
    String getName();

    /**
     * Gets security level.
     */
    int getSecurityLevel();

    /**
     * Gets session fault tolerance level.
     */
    int getSessionFaultToleranceLevel();

    /**
     * Gets load balancing mode.
     */
    int getLoadBalancingMode();

    /**
     * Gets errors count threshold for cluster recycling.
     */
    int getClusterRecyclingErrorsCountThreshold();

    /**
     * Gets kill problem processes flag for cluster recycling.
     */
    boolean isClusterRecyclingKillProblemProcesses();

    /**
     * Gets kill by memory with dump flag for cluster recycling.
     */
    boolean isClusterRecyclingKillByMemoryWithDump();

}
