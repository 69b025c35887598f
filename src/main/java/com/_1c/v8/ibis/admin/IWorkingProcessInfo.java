package com._1c.v8.ibis.admin;

import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Working process related information.
 */
public interface IWorkingProcessInfo
{

    /**
     * Gets working process id.
     */
    UUID getWorkingProcessId();

    /**
     * Gets average back call time.
     */
    double getAvgBackCallTime();

    /**
     * Gets average server call duration for all infobases of the process.
     */
    double getAvgCallTime();

    /**
     * Gets average DBMS call duration for all infobases of the process.
     */
    double getAvgDBCallTime();

    /**
     * Gets average lock wait time.
     */
    double getAvgLockCallTime();

    /**
     * Gets average server call time.
     */
    double getAvgServerCallTime();

    /**
     * Gets average number of threads.
     */
    double getAvgThreads();

    /**
     * Gets working process capacity.
     */
    int getCapacity();

    /**
     * Gets current number of client connections.
     */
    int getConnections();

    /**
     * Gets name of the host running the process.
     */
    String getHostName();

    /**
     * Gets working process enabled flag.
     */
    boolean isEnable();

    /**
     * Gets licenses held by the process.
     */
    List<ILicenseInfo> getLicense();

    /**
     * Gets main port.
     */
    int getMainPort();

    /**
     * Gets time the allowed memory size has been exceeded.
     */
    long getMemoryExcessTime();

    /**
     * Gets memory size used by the process.
     */
    int getMemorySize();

    /**
     * Gets OS process id.
     */
    String getPid();

    /**
     * Gets running value.
     */
    int getRunning();

    /**
     * Gets selection size.
     */
    int getSelectionSize();

    /**
     * Gets process start time.
     */
    Date getStartedAt();

    /**
     * Gets use value.
     */
    int getUse();

    /**
     * Gets available performance.
     */
    int getAvailablePerfomance();

    /**
     * Gets reserve flag.
     */
    boolean isReserve();

}
