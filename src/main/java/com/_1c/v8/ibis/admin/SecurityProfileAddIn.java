package com._1c.v8.ibis.admin;

/**
 * Add-in allowed by a security profile.
 */
public final class SecurityProfileAddIn implements ISecurityProfileAddIn
{

    /**
     * spName ties this entry to a security profile by name only; this class does not check that
     * the profile exists or that the name is non-null.
     */
    private String spName;

    private String name;

    /**
     * The hash is an opaque string, stored and returned as given and never computed or compared
     * here.
     */
    private String addInHash;

    private String descr;

    @Override
    public String toString()
    {
        return "SecurityProfileAddIn [spName=" + spName + ", name=" + name + ", addInHash=" + addInHash
                + ", descr=" + descr + "]";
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
     * Gets add-in name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets add-in name.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Gets add-in hash.
     */
    public String getAddInHash()
    {
        return addInHash;
    }

    /**
     * Sets add-in hash.
     */
    public void setAddInHash(String addInHash)
    {
        this.addInHash = addInHash;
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
