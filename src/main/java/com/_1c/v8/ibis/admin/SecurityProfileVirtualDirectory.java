package com._1c.v8.ibis.admin;

/**
 * Virtual directory allowed by a security profile.
 */
public final class SecurityProfileVirtualDirectory implements ISecurityProfileVirtualDirectory
{

    /**
     * spName names the owning security profile; alias and path are stored as given.
     */
    private String spName;

    private String alias;

    /**
     * The path is a plain string, not resolved, normalised or checked for existence by this class.
     */
    private String physicalPath;

    /**
     * The read and write flags are independent and both start false, so a new entry has neither
     * set until its setter is called.
     */
    private boolean allowedRead;

    private boolean allowedWrite;

    private String descr;

    @Override
    public String toString()
    {
        return "SecurityProfileVirtualDirectory [spName=" + spName + ", alias=" + alias
                + ", physicalPath=" + physicalPath + ", allowedRead=" + allowedRead
                + ", allowedWrite=" + allowedWrite + ", descr=" + descr + "]";
    }

    /**
     * Gets SP name.
     */
    public String getSPName()
    {
        return spName;
    }

    /**
     * Sets SP name.
     */
    public void setSPName(String spName)
    {
        this.spName = spName;
    }

    /**
     * Gets virtual directory alias.
     */
    public String getAlias()
    {
        return alias;
    }

    /**
     * Sets virtual directory alias.
     */
    public void setAlias(String alias)
    {
        this.alias = alias;
    }

    /**
     * Gets physical path.
     */
    public String getPhysicalPath()
    {
        return physicalPath;
    }

    /**
     * Sets physical path.
     */
    public void setPhysicalPath(String physicalPath)
    {
        this.physicalPath = physicalPath;
    }

    /**
     * Gets read allowed flag.
     */
    public boolean getAllowedRead()
    {
        return allowedRead;
    }

    /**
     * Sets read allowed flag.
     */
    public void setAllowedRead(boolean allowedRead)
    {
        this.allowedRead = allowedRead;
    }

    /**
     * Gets write allowed flag.
     */
    public boolean getAllowedWrite()
    {
        return allowedWrite;
    }

    /**
     * Sets write allowed flag.
     */
    public void setAllowedWrite(boolean allowedWrite)
    {
        this.allowedWrite = allowedWrite;
    }

    /**
     * Gets description.
     */
    public String getDescr()
    {
        return descr;
    }

    /**
     * Sets description.
     */
    public void setDescr(String descr)
    {
        this.descr = descr;
    }

}
