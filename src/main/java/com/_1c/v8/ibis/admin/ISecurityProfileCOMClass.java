package com._1c.v8.ibis.admin;

/**
 * COM class allowed by a security profile.
 */
public interface ISecurityProfileCOMClass
{

    /**
     * Gets SP name.
     */
    String getSPName();

    /**
     * Gets COM class name.
     */
    String getName();

    /**
     * Gets file name.
     */
    String getFileName();

    /**
     * Gets COM object UUID (as a string).
     */
    String getObjectUuid();

    /**
     * Gets computer name.
     */
    String getComputerName();

    /**
     * Gets description.
     */
    String getDescr();

}
