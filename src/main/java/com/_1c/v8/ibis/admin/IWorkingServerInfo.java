package com._1c.v8.ibis.admin;

import java.util.List;
import java.util.UUID;

/**
 * Working server related information.
 */
public interface IWorkingServerInfo
{

    /**
     * Gets working server id.
     */
    UUID getWorkingServerId();

    /**
     * Gets host name.
     */
    String getHostName();

    /**
     * Gets main port.
     */
    int getMainPort();

    /**
     * Gets working server name.
     */
    String getName();

    /**
     * Gets main working server flag.
     */
    boolean isMainServer();

    /**
     * Gets safe call memory limit for working processes.
     */
    long getSafeWorkingProcessesMemoryLimit();

    /**
     * Gets global safe call memory limit.
     */
    long getSafeCallMemoryLimit();

    /**
     * Gets infobases per wp limit.
     */
    int getInfoBasesPerWorkingProcessLimit();

    /**
     * Gets wp memory limit.
     */
    long getWorkingProcessMemoryLimit();

    /**
     * Gets connections per wp limit.
     */
    int getConnectionsPerWorkingProcessLimit();

    /**
     * Gets cluster main port.
     */
    int getClusterMainPort();

    /**
     * Gets dedicated manager flag.
     */
    boolean isDedicatedManagers();

    /**
     * Gets port ranges.
     */
    List<IPortRangeInfo> getPortRanges();

    /**
     * Gets critical processes total memory.
     */
    long getCriticalProcessesTotalMemory();

    /**
     * Gets temporary allowed processes total memory.
     */
    long getTemporaryAllowedProcessesTotalMemory();

    /**
     * Gets temporary allowed processes total memory time limit.
     */
    long getTemporaryAllowedProcessesTotalMemoryTimeLimit();

}
