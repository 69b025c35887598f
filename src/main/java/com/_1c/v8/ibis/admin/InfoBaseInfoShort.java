package com._1c.v8.ibis.admin;

import java.util.UUID;

/**
 * Short infobase related information.
 */
public final class InfoBaseInfoShort implements IInfoBaseInfoShort
{

    /**
     * Final, so the id is fixed at construction; only the description and name can change later.
     */
    private final UUID infoBaseId;

    /**
     * Stays null until setDescr is called, so toString prints "null" for it until then.
     */
    private String descr;

    private String name;

    /**
     * Default infobase constructor; a new infobase has the all-zero id.
     */
    public InfoBaseInfoShort()
    {
        infoBaseId = new UUID(0, 0);
    }

    /**
     * Infobase constructor with the id of an existing infobase.
     * @param infoBaseId infobase id
     */
    public InfoBaseInfoShort(UUID infoBaseId)
    {
        // Stored as given; a null id is accepted here and returned unchanged by getInfoBaseId.
        this.infoBaseId = infoBaseId;
    }

    @Override
    public String toString()
    {
        return "InfoBaseInfoShort [infoBaseId=" + infoBaseId + ", descr=" + descr + ", name=" + name + "]";
    }

    /**
     * Gets infobase id.
     */
    public UUID getInfoBaseId()
    {
        return infoBaseId;
    }

    /**
     * Gets infobase description.
     */
    public String getDescr()
    {
        return descr;
    }

    /**
     * Sets infobase description.
     */
    public void setDescr(String descr)
    {
        this.descr = descr;
    }

    /**
     * Gets infobase name.
     */
    public String getName()
    {
        return name;
    }

    /**
     * Sets infobase name.
     */
    public void setName(String name)
    {
        this.name = name;
    }

}
