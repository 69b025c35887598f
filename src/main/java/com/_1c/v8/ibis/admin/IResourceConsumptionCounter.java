package com._1c.v8.ibis.admin;

/**
 * Resource consumption counter.
 */
public interface IResourceConsumptionCounter
{

    /**
     * Gets counter name.
     */
    String getName();

    /**
     * Gets collection time.
     */
    long getCollectionTime();

    /**
     * Gets counter group.
     */
    int getGroup();

    /**
     * Gets filter type.
     */
    int getFilterType();

    /**
     * Gets filter value.
     */
    String getFilterValue();

    /**
     * Gets analyze duration flag.
     */
    boolean isAnalyzeDuration();

    /**
     * Gets analyze CPU time flag.
     */
    boolean isAnalyzeCpuTime();

    /**
     * Gets analyze DBMS duration flag.
     */
    boolean isAnalyzeDurationDbms();

    /**
     * Gets analyze service duration flag.
     */
    boolean isAnalyzeDurationService();

    /**
     * Gets analyze memory flag.
     */
    boolean isAnalyzeMemory();

    /**
     * Gets analyze read bytes flag.
     */
    boolean isAnalyzeReadBytes();

    /**
     * Gets analyze write bytes flag.
     */
    boolean isAnalyzeWriteBytes();

    /**
     * Gets analyze DBMS bytes flag.
     */
    boolean isAnalyzeDbmsBytes();

    /**
     * Gets analyze calls flag.
     */
    boolean isAnalyzeCalls();

    /**
     * Gets analyze active session count flag.
     */
    boolean isAnalyzeActiveSessionCount();

    /**
     * Gets analyze session count flag.
     */
    boolean isAnalyzeSessionCount();

    /**
     * Gets counter description.
     */
    String getDescription();

}
