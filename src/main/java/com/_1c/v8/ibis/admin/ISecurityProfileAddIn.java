package com._1c.v8.ibis.admin;

/**
 * Add-in allowed by a security profile.
 */
public interface ISecurityProfileAddIn
{

    /**
     * Gets SP name.
     */
    String getSPName();

    /**
     * Gets add-in name.
     */
    String getName();

    /**
     * Gets add-in hash.
     */
    String getAddInHash();

    /**
     * Gets description.
     */
    String getDescr();

}
