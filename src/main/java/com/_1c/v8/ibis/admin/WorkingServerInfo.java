package com._1c.v8.ibis.admin;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class WorkingServerInfo implements IWorkingServerInfo
{

    /**
     * The id is final. Only the three-argument constructor sets a real id; every other constructor
     * uses the all-zero UUID.
     */
    private final UUID workingServerId;

    /**
     * Local copies of public methods data
     */
    private String hostName;

    /**
     * The numeric limits and ports below default to 0, and their setters store values without any
     * range check.
     */
    private int mainPort = 0;

    /**
     * The name is final and has no setter. Constructors without a name leave it null, even though
     * getName documents that an empty name is not acceptable.
     */
    private final String name;

    private boolean mainServer = false;

    private int infoBasesPerWorkingProcessLimit = 0;

    private long workingProcessMemoryLimit = 0;

    private int connectionsPerWorkingProcessLimit = 0;

    /**
     * This is final and has no setter. Constructors without the port parameter leave it 0.
     */
    private final int clusterMainPort;

    private boolean dedicatedManagers = false;

    /**
     * There is no default, so the list stays null until setPortRanges is called.
     */
    private List<IPortRangeInfo> portRanges;

    private long safeWorkingProcessesMemoryLimit = 0;

    private long safeCallMemoryLimit = 0;

    private long criticalProcessesTotalMemory = 0;

    private long temporaryAllowedProcessesTotalMemory = 0;

    private long temporaryAllowedProcessesTotalMemoryTimeLimit = 0;
    
    /**
     * Default WSInfo constructor.
     */
    public WorkingServerInfo()
    {
        // The all-zero UUID is the placeholder for a server that has no id yet.
        workingServerId = new UUID(0, 0);
        name = null;
        clusterMainPort = 0;
    }

    /**
     * Working server info constructor
     * @param name - set this name without changes
     */
    public WorkingServerInfo(String name)
    {
        workingServerId = new UUID(0, 0);
        this.name = name;
        clusterMainPort = 0;
    }

    /**
     * Working server info constructor
     * @param clusterMainPort - cluster main port
     */
    public WorkingServerInfo(int clusterMainPort)
    {
        workingServerId = new UUID(0, 0);
        name = null;
        this.clusterMainPort = clusterMainPort;
    }

    /**
     * Working server info constructor
     * @param name - set this name without changes
     * @param clusterMainPort - cluster main port
     */
    public WorkingServerInfo(String name, int clusterMainPort)
    {
        workingServerId = new UUID(0, 0);
        this.name = name;
        this.clusterMainPort = clusterMainPort;
    }
    
    /**
     * Working server info constructor
     * @param workingServerId - id of workingServer in cluster
     * @param name - set this name without changes
     * @param clusterMainPort - cluster main port
     */
    public WorkingServerInfo(UUID workingServerId, String name, int clusterMainPort) {
        // The UUID and name are stored as given, without a null check.
        this.workingServerId = workingServerId;
        this.name = name;
        this.clusterMainPort = clusterMainPort;
    }

    @Override
    public String toString() {
        return "WorkingServerInfo [workingServerId=" + workingServerId + ", hostName=" + hostName + ", mainPort="
                + mainPort + ", name=" + name + ", mainServer=" + mainServer + ", infoBasesPerWorkingProcessLimit="
                + infoBasesPerWorkingProcessLimit + ", workingProcessMemoryLimit=" + workingProcessMemoryLimit
                + ", connectionsPerWorkingProcessLimit=" + connectionsPerWorkingProcessLimit + ", clusterMainPort="
                + clusterMainPort + ", dedicatedManagers=" + dedicatedManagers + ", portRanges=" + portRanges
                + ", safeWorkingProcessesMemoryLimit=" + safeWorkingProcessesMemoryLimit + ", safeCallMemoryLimit="
                + safeCallMemoryLimit + ", criticalProcessesTotalMemory=" + criticalProcessesTotalMemory
                + ", temporaryAllowedProcessesTotalMemory=" + temporaryAllowedProcessesTotalMemory
                + ", temporaryAllowedProcessesTotalMemoryTimeLimit=" + temporaryAllowedProcessesTotalMemoryTimeLimit
                + "]";
    }

    /**
     * Returns working server id
     */
    public UUID getWorkingServerId()
    {
        return workingServerId;
    }

    /**
     * Gets host name.
     */
    public String getHostName()
    {
        return hostName;
    }

    /**
     * Sets host name.
     */
    public void setHostName(String host)
    {
        hostName = host;
    }

    /**
     * Gets main port.
     */
    public int getMainPort()
    {
        return mainPort;
    }

    /**
     * Sets main port.
     */
    public void setMainPort(int port)
    {
        mainPort = port;
    }

    /**
     * Gets working server name.
     *
     * Empty string is not acceptable.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Gets main working server flag.
     */
    public boolean isMainServer()
    {
        return mainServer;
    }

    /**
     * Sets main working server flag.
     */
    public void setMainServer(boolean flag)
    {
        mainServer = flag;
    }

    /**
     * Gets infobases per wp limit.
     */
    public int getInfoBasesPerWorkingProcessLimit()
    {
        return infoBasesPerWorkingProcessLimit;
    }

    /**
     * Sets infobases per wp limit.
     */
    public void setInfoBasesPerWorkingProcessLimit(int limit)
    {
        infoBasesPerWorkingProcessLimit = limit;
    }

    /**
     * Gets wp memory limit.
     */
    public long getWorkingProcessMemoryLimit()
    {
        return workingProcessMemoryLimit;
    }

    /**
     * Sets wp memory limit.
     */
    public void setWorkingProcessMemoryLimit(long limit)
    {
        workingProcessMemoryLimit = limit;
    }

    /**
     * Gets connections per wp limit.
     */
    public int getConnectionsPerWorkingProcessLimit()
    {
        return connectionsPerWorkingProcessLimit;
    }

    /**
     * Sets connections per wp limit.
     */
    public void setConnectionsPerWorkingProcessLimit(int limit)
    {
        connectionsPerWorkingProcessLimit = limit;
    }

    /**
     * Gets cluster main port.
     */
    public int getClusterMainPort()
    {
        return clusterMainPort;
    }

    /**
     * Gets dedicated manager flag.
     */
    public boolean isDedicatedManagers()
    {
        return dedicatedManagers;
    }

    /**
     * Sets dedicated manager flag.
     */
    public void setDedicatedManagers(boolean flag)
    {
        dedicatedManagers = flag;
    }
    
    /**
     * Gets port ranges.
     */
    public List<IPortRangeInfo> getPortRanges() {
    	// Collections.unmodifiableList throws NullPointerException when the list is null, so this
    	// fails until setPortRanges has been given a list. The returned view is read-only but
    	// still reflects later changes to the stored list.
    	return Collections.unmodifiableList(portRanges);
    }
    
    /**
     * Sets port ranges.
     */
    public void setPortRanges(List<IPortRangeInfo> portRanges) {
    	// The caller's list is stored as given, not copied. Later changes by the caller show
    	// through getPortRanges.
    	this.portRanges = portRanges;
    }    

    /**
     * Safe call memory limit for working processes.
     */
    public long getSafeWorkingProcessesMemoryLimit()
    {
        return safeWorkingProcessesMemoryLimit;
    }
    
    /**
     * Set safe call memory limit for working processes.
     */
    public void setSafeWorkingProcessesMemoryLimit(long limit)
    {
        safeWorkingProcessesMemoryLimit = limit;
    }
    
    /**
     * Global safe call memory limit.
     */
    public long getSafeCallMemoryLimit()
    {
        return safeCallMemoryLimit;
    }
    
    /**
     * Set global safe call memory limit.
     */
    public void setSafeCallMemoryLimit(long limit)
    {
        safeCallMemoryLimit = limit;
    }
    
    /**
     * Critical processes total memory.
     */
    public long getCriticalProcessesTotalMemory()
    {
        return criticalProcessesTotalMemory;
    }
    
    /**
     * Set critical processes total memory.
     */
    public void setCriticalProcessesTotalMemory(long limit)
    {
        criticalProcessesTotalMemory = limit;
    }
    
    /**
     * Temporary allowed processes total memory.
     */
    public long getTemporaryAllowedProcessesTotalMemory()
    {
        return temporaryAllowedProcessesTotalMemory;
    }
    
    /**
     * Set temporary allowed processes total memory.
     */
    public void setTemporaryAllowedProcessesTotalMemory(long limit)
    {
        temporaryAllowedProcessesTotalMemory = limit;
    }
    
    /**
     * Temporary allowed processes total memory time limit.
     */
    public long getTemporaryAllowedProcessesTotalMemoryTimeLimit()
    {
        return temporaryAllowedProcessesTotalMemoryTimeLimit;
    }
    
    /**
     * Set temporary allowed processes total memory time limit.
     */
    public void setTemporaryAllowedProcessesTotalMemoryTimeLimit(long limit)
    {
        // The value is stored as given. This class does not define its unit or relate it to the
        // memory amount above.
        temporaryAllowedProcessesTotalMemoryTimeLimit = limit;
    }
}
