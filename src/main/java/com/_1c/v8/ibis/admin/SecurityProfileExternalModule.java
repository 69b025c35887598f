package com._1c.v8.ibis.admin;

/**
 * Unsafe external module allowed by a security profile.
 */
public final class SecurityProfileExternalModule implements ISecurityProfileExternalModule
{

    /**
     * spName names the owning security profile; none of the strings is checked or trimmed.
     */
    private String spName;

    private String name;

    /**
     * The module hash is opaque text stored as given; nothing in this class computes or compares
     * it.
     */
    private String moduleHash;

    private String descr;

    @Override
    public String toString()
    {
        return "SecurityProfileExternalModule [spName=" + spName + ", name=" + name
                + ", moduleHash=" + moduleHash + ", descr=" + descr + "]";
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
     * Gets module name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets module name.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Gets module hash.
     */
    public String getModuleHash()
    {
        return moduleHash;
    }

    /**
     * Sets module hash.
     */
    public void setModuleHash(String moduleHash)
    {
        this.moduleHash = moduleHash;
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
