package com._1c.v8.ibis.admin;

/**
 * Registered administrator (user) of the central server or of a cluster.
 */
public interface IRegUserInfo
{

    /**
     * Gets user name.
     */
    String getName();

    /**
     * Gets user description.
     */
    String getDescr();

    /**
     * Gets user password.
     */
    String getPassword();

    /**
     * Gets password authentication allowed flag.
     */
    boolean isPasswordAuthAllowed();

    /**
     * Gets OS authentication allowed flag.
     */
    boolean isSysAuthAllowed();

    /**
     * Gets OS user name.
     */
    String getSysUserName();

}
