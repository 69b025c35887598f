package com._1c.v8.ibis.admin;

/**
 * External application allowed by a security profile.
 */
public final class SecurityProfileApplication implements ISecurityProfileApplication
{

    /**
     * spName refers to the owning security profile by name; nothing here checks it.
     */
    private String spName;

    private String name;

    /**
     * The wildcard stays plain text: this class neither parses nor validates it, so a malformed
     * pattern is stored like any other.
     */
    private String commandWild;

    private String descr;

    @Override
    public String toString()
    {
        return "SecurityProfileApplication [spName=" + spName + ", name=" + name
                + ", commandWild=" + commandWild + ", descr=" + descr + "]";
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
     * Gets application name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets application name.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Gets command line wildcard.
     */
    public String getCommandWild()
    {
        return commandWild;
    }

    /**
     * Sets command line wildcard.
     */
    public void setCommandWild(String commandWild)
    {
        this.commandWild = commandWild;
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
