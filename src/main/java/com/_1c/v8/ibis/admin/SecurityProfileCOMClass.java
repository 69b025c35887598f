package com._1c.v8.ibis.admin;

/**
 * COM class allowed by a security profile.
 */
public final class SecurityProfileCOMClass implements ISecurityProfileCOMClass
{

    /**
     * spName names the owning security profile; every field is a nullable string stored without
     * checks.
     */
    private String spName;

    private String name;

    private String fileName;

    /**
     * Kept as a String rather than java.util.UUID, so its format is never checked here and the
     * text, including letter case, is returned exactly as set.
     */
    private String objectUuid;

    private String computerName;

    private String descr;

    @Override
    public String toString()
    {
        // Prints all six fields; null ones show as the word null.
        return "SecurityProfileCOMClass [spName=" + spName + ", name=" + name + ", fileName=" + fileName
                + ", objectUuid=" + objectUuid + ", computerName=" + computerName + ", descr=" + descr + "]";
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
     * Gets COM class name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets COM class name.
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * Gets file name.
     */
    public String getFileName()
    {
        return fileName;
    }

    /**
     * Sets file name.
     */
    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    /**
     * Gets COM object UUID (as a string).
     */
    public String getObjectUuid()
    {
        return objectUuid;
    }

    /**
     * Sets COM object UUID (as a string).
     */
    public void setObjectUuid(String objectUuid)
    {
        this.objectUuid = objectUuid;
    }

    /**
     * Gets computer name.
     */
    public String getComputerName()
    {
        return computerName;
    }

    /**
     * Sets computer name.
     */
    public void setComputerName(String computerName)
    {
        this.computerName = computerName;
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
