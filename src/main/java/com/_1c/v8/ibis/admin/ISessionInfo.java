package com._1c.v8.ibis.admin;

import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Session related information.
 */
public interface ISessionInfo
{

    /**
     * Gets session id.
     */
    UUID getSid();

    /**
     * Gets application (connection type) id.
     */
    String getAppId();

    /**
     * Gets time the session was blocked by the DBMS.
     */
    int getBlockedByDbms();

    /**
     * Gets time the session was blocked by the lock manager.
     */
    int getBlockedByLs();

    /**
     * Gets bytes exchanged between client and server.
     */
    long getBytesAll();

    /**
     * Gets bytes exchanged between client and server in the last 5 minutes.
     */
    long getBytesLast5Min();

    /**
     * Gets number of calls in the session.
     */
    int getCallsAll();

    /**
     * Gets number of calls in the last 5 minutes.
     */
    long getCallsLast5Min();

    /**
     * Gets connection id.
     */
    UUID getConnectionId();

    /**
     * Gets bytes exchanged between server and DBMS.
     */
    long getDbmsBytesAll();

    /**
     * Gets bytes exchanged between server and DBMS in the last 5 minutes.
     */
    long getDbmsBytesLast5Min();

    /**
     * Gets information on the active DBMS process of the session.
     */
    String getDbProcInfo();

    /**
     * Gets duration of the latest finished DBMS query.
     */
    int getDbProcTook();

    /**
     * Gets start time of the latest finished DBMS query.
     */
    Date getDbProcTookAt();

    /**
     * Gets duration of all calls.
     */
    int getDurationAll();

    /**
     * Gets duration of all DBMS calls.
     */
    int getDurationAllDbms();

    /**
     * Gets duration of the current call.
     */
    int getDurationCurrent();

    /**
     * Gets duration of the current DBMS call.
     */
    int getDurationCurrentDbms();

    /**
     * Gets duration of calls in the last 5 minutes.
     */
    long getDurationLast5Min();

    /**
     * Gets duration of DBMS calls in the last 5 minutes.
     */
    long getDurationLast5MinDbms();

    /**
     * Gets client host name.
     */
    String getHost();

    /**
     * Gets infobase id.
     */
    UUID getInfoBaseId();

    /**
     * Gets time of the last server call.
     */
    Date getLastActiveAt();

    /**
     * Gets licenses of the session.
     */
    List<ILicenseInfo> getLicenses();

    /**
     * Gets session locale.
     */
    String getLocale();

    /**
     * Gets id of the working process holding the session.
     */
    UUID getWorkingProcessId();

    /**
     * Gets session number.
     */
    int getSessionId();

    /**
     * Gets session start time.
     */
    Date getStartedAt();

    /**
     * Gets user name.
     */
    String getUserName();

    /**
     * Gets hibernation flag.
     */
    boolean getHibernate();

    /**
     * Gets passive session hibernation time.
     */
    int getPassiveSessionHibernateTime();

    /**
     * Gets hibernated session termination time.
     */
    int getHibernateSessionTerminationTime();

    /**
     * Gets current memory used by the session.
     */
    long getMemoryCurrent();

    /**
     * Gets memory used in the last 5 minutes.
     */
    long getMemoryLast5Min();

    /**
     * Gets total memory used.
     */
    long getMemoryTotal();

    /**
     * Gets bytes read in the current call.
     */
    long getReadBytesCurrent();

    /**
     * Gets bytes read in the last 5 minutes.
     */
    long getReadBytesLast5Min();

    /**
     * Gets total bytes read.
     */
    long getReadBytesTotal();

    /**
     * Gets bytes written in the current call.
     */
    long getWriteBytesCurrent();

    /**
     * Gets bytes written in the last 5 minutes.
     */
    long getWriteBytesLast5Min();

    /**
     * Gets total bytes written.
     */
    long getWriteBytesTotal();

    /**
     * Gets duration of the current service call.
     */
    int getDurationCurrentService();

    /**
     * Gets duration of service calls in the last 5 minutes.
     */
    long getDurationLast5MinService();

    /**
     * Gets duration of all service calls.
     */
    int getDurationAllService();

    /**
     * Gets name of the service running the current call.
     */
    String getCurrentServiceName();

    /**
     * Gets CPU time of the current call.
     */
    long getCpuTimeCurrent();

    /**
     * Gets CPU time in the last 5 minutes.
     */
    long getCpuTimeLast5Min();

    /**
     * Gets total CPU time.
     */
    long getCpuTimeAll();

    /**
     * Gets data separation value of the session.
     */
    String getDataSeparation();

    /**
     * Gets client IP address.
     */
    String getClientIPAddress();

}
