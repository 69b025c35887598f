package com._1c.v8.ibis.admin;

import java.util.Date;

/**
 * Value of a resource consumption counter for one object.
 */
public interface IResourceConsumptionCounterValue
{

    /**
     * Gets object the value belongs to.
     */
    String getObject();

    /**
     * Gets collection time.
     */
    long getCollectionTime();

    /**
     * Gets duration.
     */
    long getDuration();

    /**
     * Gets CPU time.
     */
    long getCpuTime();

    /**
     * Gets memory.
     */
    long getMemory();

    /**
     * Gets read bytes.
     */
    long getReadBytes();

    /**
     * Gets write bytes.
     */
    long getWriteBytes();

    /**
     * Gets DBMS duration.
     */
    long getDurationDbms();

    /**
     * Gets DBMS bytes.
     */
    long getDbmsBytes();

    /**
     * Gets service duration.
     */
    long getDurationService();

    /**
     * Gets calls.
     */
    long getCalls();

    /**
     * Gets active session count.
     */
    long getActiveSessionCount();

    /**
     * Gets session count.
     */
    long getSessionCount();

    /**
     * Gets time of the value.
     */
    Date getTime();

}
