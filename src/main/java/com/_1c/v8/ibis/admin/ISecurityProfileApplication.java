package com._1c.v8.ibis.admin;

/**
 * External application allowed by a security profile.
 */
public interface ISecurityProfileApplication
{

    /**
     * Gets SP name.
     */
    String getSPName();

    /**
     * Gets application name.
     */
    String getName();

    /**
     * Gets command line wildcard.
     */
    String getCommandWild();

    /**
     * Gets description.
     */
    String getDescr();

}
