package com._1c.v8.ibis.admin;

/**
 * Resource consumption limit.
 */
public interface IResourceConsumptionLimit
{

    /**
     * Gets limit name.
     */
    String getName();

    /**
     * Gets counter name.
     */
    String getCounter();

    /**
     * Gets action taken when the limit is exceeded.
     */
    int getAction();

    /**
     * Gets duration limit.
     */
    long getDuration();

    /**
     * Gets CPU time limit.
     */
    long getCpuTime();

    /**
     * Gets DBMS duration limit.
     */
    long getDurationDbms();

    /**
     * Gets service duration limit.
     */
    long getDurationService();

    /**
     * Gets memory limit.
     */
    long getMemory();

    /**
     * Gets read bytes limit.
     */
    long getReadBytes();

    /**
     * Gets write bytes limit.
     */
    long getWriteBytes();

    /**
     * Gets DBMS bytes limit.
     */
    long getDbmsBytes();

    /**
     * Gets calls limit.
     */
    long getCalls();

    /**
     * Gets active session count limit.
     */
    long getActiveSessionCount();

    /**
     * Gets session count limit.
     */
    long getSessionCount();

    /**
     * Gets message for users when the limit is exceeded.
     */
    String getMessage();

    /**
     * Gets limit description.
     */
    String getDescription();

}
