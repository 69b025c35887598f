package com._1c.v8.ibis.admin;

/**
 * Internet resource allowed by a security profile.
 */
public interface ISecurityProfileInternetResource
{

    /**
     * Gets SP name.
     */
    String getSPName();

    /**
     * Gets resource name.
     */
    String getName();

    /**
     * Gets resource address.
     */
    String getAddress();

    /**
     * Gets resource port.
     */
    int getPort();

    /**
     * Gets protocol.
     */
    String getProtocol();

    /**
     * Gets description.
     */
    String getDescr();

}
