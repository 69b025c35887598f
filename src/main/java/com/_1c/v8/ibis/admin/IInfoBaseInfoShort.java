package com._1c.v8.ibis.admin;

import java.util.UUID;

/**
 * Short infobase related information.
 */
public interface IInfoBaseInfoShort
{

    /**
     * Gets infobase id.
     */
    UUID getInfoBaseId();

    /**
     * Gets infobase description.
     */
    String getDescr();

    /**
     * Gets infobase name.
     */
    String getName();

}
