package com._1c.v8.ibis.admin;

/**
 * Resource consumption limit.
 */
public final class ResourceConsumptionLimit implements IResourceConsumptionLimit
{

    /**
     * Instances are mutable and unsynchronized, so one shared between threads needs outside
     * locking. Every field starts at Java's default, null for the strings and zero for the
     * numbers, and a limit never set reads back that way.
     */
    private String name;

    private String counter;

    /**
     * The action is a bare int that this class neither maps nor checks; any value set comes back
     * unchanged.
     */
    private int action;

    /**
     * The numeric limits are longs stored exactly as given, with no range check, so zero and
     * negative values are accepted.
     */
    private long duration;

    private long cpuTime;

    private long durationDbms;

    private long durationService;

    private long memory;

    private long readBytes;

    private long writeBytes;

    private long dbmsBytes;

    private long calls;

    private long activeSessionCount;

    private long sessionCount;

    /**
     * Message and description are free text; null is allowed and kept.
     */
    private String message;

    private String description;

    @Override
    public String toString()
    {
        // Prints every field, message and description included, with null shown as the word null.
        // A new field is not picked up automatically and must be added here to appear in this
        // output.
        return "ResourceConsumptionLimit [name=" + name + ", counter=" + counter + ", action=" + action
                + ", duration=" + duration + ", cpuTime=" + cpuTime + ", durationDbms=" + durationDbms
                + ", durationService=" + durationService + ", memory=" + memory + ", readBytes=" + readBytes
                + ", writeBytes=" + writeBytes + ", dbmsBytes=" + dbmsBytes + ", calls=" + calls
                + ", activeSessionCount=" + activeSessionCount + ", sessionCount=" + sessionCount
                + ", message=" + message + ", description=" + description + "]";
    }

    /**
     * Gets limit name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets limit name.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Gets counter name.
     */
    public String getCounter()
    {
        return counter;
    }

    /**
     * Sets counter name.
     */
    public void setCounter(String counter)
    {
        this.counter = counter;
    }

    /**
     * Gets action taken when the limit is exceeded.
     */
    public int getAction()
    {
        return action;
    }

    /**
     * Sets action taken when the limit is exceeded.
     */
    public void setAction(int action)
    {
        this.action = action;
    }

    /**
     * Gets duration limit.
     */
    public long getDuration()
    {
        return duration;
    }

    /**
     * Sets duration limit.
     */
    public void setDuration(long duration)
    {
        this.duration = duration;
    }

    /**
     * Gets CPU time limit.
     */
    public long getCpuTime()
    {
        return cpuTime;
    }

    /**
     * Sets CPU time limit.
     */
    public void setCpuTime(long cpuTime)
    {
        this.cpuTime = cpuTime;
    }

    /**
     * Gets DBMS duration limit.
     */
    public long getDurationDbms()
    {
        return durationDbms;
    }

    /**
     * Sets DBMS duration limit.
     */
    public void setDurationDbms(long durationDbms)
    {
        this.durationDbms = durationDbms;
    }

    /**
     * Gets service duration limit.
     */
    public long getDurationService()
    {
        return durationService;
    }

    /**
     * Sets service duration limit.
     */
    public void setDurationService(long durationService)
    {
        this.durationService = durationService;
    }

    /**
     * Gets memory limit.
     */
    public long getMemory()
    {
        return memory;
    }

    /**
     * Sets memory limit.
     */
    public void setMemory(long memory)
    {
        this.memory = memory;
    }

    /**
     * Gets read bytes limit.
     */
    public long getReadBytes()
    {
        return readBytes;
    }

    /**
     * Sets read bytes limit.
     */
    public void setReadBytes(long readBytes)
    {
        this.readBytes = readBytes;
    }

    /**
     * Gets write bytes limit.
     */
    public long getWriteBytes()
    {
        return writeBytes;
    }

    /**
     * Sets write bytes limit.
     */
    public void setWriteBytes(long writeBytes)
    {
        this.writeBytes = writeBytes;
    }

    /**
     * Gets DBMS bytes limit.
     */
    public long getDbmsBytes()
    {
        return dbmsBytes;
    }

    /**
     * Sets DBMS bytes limit.
     */
    public void setDbmsBytes(long dbmsBytes)
    {
        this.dbmsBytes = dbmsBytes;
    }

    /**
     * Gets calls limit.
     */
    public long getCalls()
    {
        return calls;
    }

    /**
     * Sets calls limit.
     */
    public void setCalls(long calls)
    {
        this.calls = calls;
    }

    /**
     * Gets active session count limit.
     */
    public long getActiveSessionCount()
    {
        return activeSessionCount;
    }

    /**
     * Sets active session count limit.
     */
    public void setActiveSessionCount(long activeSessionCount)
    {
        this.activeSessionCount = activeSessionCount;
    }

    /**
     * Gets session count limit.
     */
    public long getSessionCount()
    {
        return sessionCount;
    }

    /**
     * Sets session count limit.
     */
    public void setSessionCount(long sessionCount)
    {
        this.sessionCount = sessionCount;
    }

    /**
     * Gets message for users when the limit is exceeded.
     */
    public String getMessage()
    {
        return message;
    }

    /**
     * Sets message for users when the limit is exceeded.
     */
    public void setMessage(String message)
    {
        this.message = message;
    }

    /**
     * Gets limit description.
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Sets limit description.
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

}
