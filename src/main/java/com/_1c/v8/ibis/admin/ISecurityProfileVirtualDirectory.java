package com._1c.v8.ibis.admin;

/**
 * Virtual directory allowed by a security profile.
 */
public interface ISecurityProfileVirtualDirectory
{

    /**
     * Gets SP name.
     */
    String getSPName();

    /**
     * Gets virtual directory alias.
     */
    String getAlias();

    /**
     * Gets physical path.
     */
    String getPhysicalPath();

    /**
     * Gets read allowed flag.
     */
    boolean getAllowedRead();

    /**
     * Gets write allowed flag.
     */
    boolean getAllowedWrite();

    /**
     * Gets description.
     */
    String getDescr();

}
