package com._1c.v8.ibis.admin;

import java.util.UUID;

/**
 * Cluster manager information.
 */
public interface IClusterManagerInfo
{
    /** Returns the cluster manager id. */
    UUID getClusterManagerId();

    /** Returns the manager description. */
    String getDescr();

    /** Returns the host the manager runs on. */
    String getHostName();

    /** Returns the main-manager flag. */
    int getMainManager();

    /** Returns the manager's main port. */
    int getMainPort();

    /** Returns the OS process id. */
    String getPid();
}
