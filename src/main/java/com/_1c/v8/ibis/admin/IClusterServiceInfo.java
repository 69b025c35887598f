package com._1c.v8.ibis.admin;

import java.util.List;
import java.util.UUID;

/**
 * Cluster service information.
 */
public interface IClusterServiceInfo
{
    /** Returns the service name. */
    String getName();

    /** Returns the service description. */
    String getDescr();

    /** Returns the main-manager-only flag. */
    int getMainOnly();

    /** Returns the ids of the managers running the service. */
    List<UUID> getClusterManagerIds();
}
