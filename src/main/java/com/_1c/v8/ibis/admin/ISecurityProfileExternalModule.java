package com._1c.v8.ibis.admin;

/**
 * Unsafe external module allowed by a security profile.
 */
public interface ISecurityProfileExternalModule
{

    /**
     * Gets SP name.
     */
    String getSPName();

    /**
     * Gets module name.
     */
    String getName();

    /**
     * Gets module hash.
     */
    String getModuleHash();

    /**
     * Gets description.
     */
    String getDescr();

}
