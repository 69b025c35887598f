package com._1c.v8.ibis.admin;

/**
 * Resource consumption counter.
 */
public final class ResourceConsumptionCounter implements IResourceConsumptionCounter
{

    /**
     * No constructor is declared, so a new counter has null strings, zero numbers and every
     * analyze flag false until the setters are called.
     */
    private String name;

    /**
     * Kept as a long and stored unchanged; the setter applies no range check, so zero or negative
     * values are accepted.
     */
    private long collectionTime;

    /**
     * Group and filter type are plain int codes; their setters accept any value without
     * validation.
     */
    private int group;

    private int filterType;

    /**
     * Null until setFilterValue is called, whatever the filter type is.
     */
    private String filterValue;

    /**
     * Each analyze flag is independent; setting one never changes another, and nothing here
     * requires at least one of them to be true.
     */
    private boolean analyzeDuration;

    private boolean analyzeCpuTime;

    private boolean analyzeMemory;

    private boolean analyzeReadBytes;

    private boolean analyzeWriteBytes;

    private boolean analyzeDurationDbms;

    private boolean analyzeDbmsBytes;

    private boolean analyzeDurationService;

    private boolean analyzeCalls;

    private boolean analyzeActiveSessionCount;

    private boolean analyzeSessionCount;

    /**
     * Null until setDescription is called.
     */
    private String description;

    /**
     * Lists fields in declaration order, where memory and byte flags come before the DBMS duration
     * flag, unlike the interface order. A field added to the class must also be added here, or it
     * will be missing from the text.
     */
    @Override
    public String toString()
    {
        return "ResourceConsumptionCounter [name=" + name + ", collectionTime=" + collectionTime
                + ", group=" + group + ", filterType=" + filterType + ", filterValue=" + filterValue
                + ", analyzeDuration=" + analyzeDuration + ", analyzeCpuTime=" + analyzeCpuTime
                + ", analyzeMemory=" + analyzeMemory + ", analyzeReadBytes=" + analyzeReadBytes
                + ", analyzeWriteBytes=" + analyzeWriteBytes + ", analyzeDurationDbms=" + analyzeDurationDbms
                + ", analyzeDbmsBytes=" + analyzeDbmsBytes
                + ", analyzeDurationService=" + analyzeDurationService + ", analyzeCalls=" + analyzeCalls
                + ", analyzeActiveSessionCount=" + analyzeActiveSessionCount
                + ", analyzeSessionCount=" + analyzeSessionCount + ", description=" + description + "]";
    }

    /**
     * Gets counter name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets counter name.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Gets collection time.
     */
    public long getCollectionTime()
    {
        return collectionTime;
    }

    /**
     * Sets collection time.
     */
    public void setCollectionTime(long collectionTime)
    {
        this.collectionTime = collectionTime;
    }

    /**
     * Gets counter group.
     */
    public int getGroup()
    {
        return group;
    }

    /**
     * Sets counter group.
     */
    public void setGroup(int group)
    {
        this.group = group;
    }

    /**
     * Gets filter type.
     */
    public int getFilterType()
    {
        return filterType;
    }

    /**
     * Sets filter type.
     */
    public void setFilterType(int filterType)
    {
        this.filterType = filterType;
    }

    /**
     * Gets filter value.
     */
    public String getFilterValue()
    {
        return filterValue;
    }

    /**
     * Sets filter value.
     */
    public void setFilterValue(String filterValue)
    {
        this.filterValue = filterValue;
    }

    /**
     * Gets analyze duration flag.
     */
    public boolean isAnalyzeDuration()
    {
        return analyzeDuration;
    }

    /**
     * Sets analyze duration flag.
     */
    public void setAnalyzeDuration(boolean analyzeDuration)
    {
        this.analyzeDuration = analyzeDuration;
    }

    /**
     * Gets analyze CPU time flag.
     */
    public boolean isAnalyzeCpuTime()
    {
        return analyzeCpuTime;
    }

    /**
     * Sets analyze CPU time flag.
     */
    public void setAnalyzeCpuTime(boolean analyzeCpuTime)
    {
        this.analyzeCpuTime = analyzeCpuTime;
    }

    /**
     * Gets analyze memory flag.
     */
    public boolean isAnalyzeMemory()
    {
        return analyzeMemory;
    }

    /**
     * Sets analyze memory flag.
     */
    public void setAnalyzeMemory(boolean analyzeMemory)
    {
        this.analyzeMemory = analyzeMemory;
    }

    /**
     * Gets analyze read bytes flag.
     */
    public boolean isAnalyzeReadBytes()
    {
        return analyzeReadBytes;
    }

    /**
     * Sets analyze read bytes flag.
     */
    public void setAnalyzeReadBytes(boolean analyzeReadBytes)
    {
        this.analyzeReadBytes = analyzeReadBytes;
    }

    /**
     * Gets analyze write bytes flag.
     */
    public boolean isAnalyzeWriteBytes()
    {
        return analyzeWriteBytes;
    }

    /**
     * Sets analyze write bytes flag.
     */
    public void setAnalyzeWriteBytes(boolean analyzeWriteBytes)
    {
        this.analyzeWriteBytes = analyzeWriteBytes;
    }

    /**
     * Gets analyze DBMS duration flag.
     */
    public boolean isAnalyzeDurationDbms()
    {
        return analyzeDurationDbms;
    }

    /**
     * Sets analyze DBMS duration flag.
     */
    public void setAnalyzeDurationDbms(boolean analyzeDurationDbms)
    {
        this.analyzeDurationDbms = analyzeDurationDbms;
    }

    /**
     * Gets analyze DBMS bytes flag.
     */
    public boolean isAnalyzeDbmsBytes()
    {
        return analyzeDbmsBytes;
    }

    /**
     * Sets analyze DBMS bytes flag.
     */
    public void setAnalyzeDbmsBytes(boolean analyzeDbmsBytes)
    {
        this.analyzeDbmsBytes = analyzeDbmsBytes;
    }

    /**
     * Gets analyze service duration flag.
     */
    public boolean isAnalyzeDurationService()
    {
        return analyzeDurationService;
    }

    /**
     * Sets analyze service duration flag.
     */
    public void setAnalyzeDurationService(boolean analyzeDurationService)
    {
        this.analyzeDurationService = analyzeDurationService;
    }

    /**
     * Gets analyze calls flag.
     */
    public boolean isAnalyzeCalls()
    {
        return analyzeCalls;
    }

    /**
     * Sets analyze calls flag.
     */
    public void setAnalyzeCalls(boolean analyzeCalls)
    {
        this.analyzeCalls = analyzeCalls;
    }

    /**
     * Gets analyze active session count flag.
     */
    public boolean isAnalyzeActiveSessionCount()
    {
        return analyzeActiveSessionCount;
    }

    /**
     * Sets analyze active session count flag.
     */
    public void setAnalyzeActiveSessionCount(boolean analyzeActiveSessionCount)
    {
        this.analyzeActiveSessionCount = analyzeActiveSessionCount;
    }

    /**
     * Gets analyze session count flag.
     */
    public boolean isAnalyzeSessionCount()
    {
        return analyzeSessionCount;
    }

    /**
     * Sets analyze session count flag.
     */
    public void setAnalyzeSessionCount(boolean analyzeSessionCount)
    {
        this.analyzeSessionCount = analyzeSessionCount;
    }

    /**
     * Gets counter description.
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Sets counter description.
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

}
