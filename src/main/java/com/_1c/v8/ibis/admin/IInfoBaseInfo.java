package com._1c.v8.ibis.admin;

import java.util.Date;
import java.util.UUID;

/**
 * Full infobase related information.
 */
public interface IInfoBaseInfo
{

    /**
     * Gets infobase id.
     */
    UUID getInfoBaseId();

    /**
     * Gets date offset (difference from UTC, in seconds).
     */
    int getDateOffset();

    /**
     * Gets DBMS kind.
     */
    String getDbms();

    /**
     * Gets database name.
     */
    String getDbName();

    /**
     * Gets DBMS user password.
     */
    String getDbPassword();

    /**
     * Gets DBMS server name.
     */
    String getDbServerName();

    /**
     * Gets DBMS user name.
     */
    String getDbUser();

    /**
     * Gets start time of prohibition of sessions.
     */
    Date getDeniedFrom();

    /**
     * Gets message text for users during prohibition of sessions.
     */
    String getDeniedMessage();

    /**
     * Gets command line parameter for users during prohibition of sessions.
     */
    String getDeniedParameter();

    /**
     * Gets end time of prohibition of sessions.
     */
    Date getDeniedTo();

    /**
     * Gets infobase description.
     */
    String getDescr();

    /**
     * Gets UI locale.
     */
    String getLocale();

    /**
     * Gets infobase name.
     */
    String getName();

    /**
     * Gets permission code.
     */
    String getPermissionCode();

    /**
     * Gets prohibition of scheduled jobs flag.
     */
    boolean isScheduledJobsDenied();

    /**
     * Gets infobase security level.
     */
    int getSecurityLevel();

    /**
     * Gets prohibition of sessions flag.
     */
    boolean isSessionsDenied();

    /**
     * Gets license distribution value.
     */
    int getLicenseDistributionAllowed();

    /**
     * Gets external session manager connection string.
     */
    String getExternalSessionManagerConnectionString();

    /**
     * Gets external session manager required flag.
     */
    boolean getExternalSessionManagerRequired();

    /**
     * Gets security profile name.
     */
    String getSecurityProfileName();

    /**
     * Gets safe mode security profile name.
     */
    String getSafeModeSecurityProfileName();

    /**
     * Gets reserve working processes flag.
     */
    boolean getReserveWorkingProcesses();

}
