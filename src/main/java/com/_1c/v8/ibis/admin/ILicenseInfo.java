package com._1c.v8.ibis.admin;

/**
 * License information.
 */
public interface ILicenseInfo
{
    /** Returns the license file name. */
    String getFullName();

    /** Returns the full presentation of the license. */
    String getFullPresentation();

    /** Returns whether the license was issued by the server. */
    boolean isIssuedByServer();

    /** Returns the license type. */
    int getLicenseType();

    /** Returns the maximum number of users for the key. */
    int getMaxUsersAll();

    /** Returns the maximum number of users for the current license. */
    int getMaxUsersCur();

    /** Returns whether the key is a network key. */
    boolean isNet();

    /** Returns the address of the issuing manager. */
    String getRmngrAddress();

    /** Returns the OS process id of the issuing manager. */
    String getRmngrPid();

    /** Returns the port of the issuing manager. */
    int getRmngrPort();

    /** Returns the key series. */
    String getSeries();

    /** Returns the short presentation of the license. */
    String getShortPresentation();
}
