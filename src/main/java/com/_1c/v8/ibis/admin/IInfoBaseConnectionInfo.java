package com._1c.v8.ibis.admin;

import java.util.Date;
import java.util.UUID;

/**
 * Infobase connection information.
 */
public interface IInfoBaseConnectionInfo
{
    /** Returns the connection id. */
    UUID getInfoBaseConnectionId();

    /** Returns the client application id. */
    String getAppId();

    /** Returns the DBMS blocking value. */
    int getBlockedByDbms();

    /** Returns the bytes transferred in total. */
    long getBytesAll();

    /** Returns the bytes transferred in the last 5 minutes. */
    long getBytesLast5Min();

    /** Returns the number of calls in total. */
    int getCallsAll();

    /** Returns the number of calls in the last 5 minutes. */
    long getCallsLast5Min();

    /** Returns when the connection was made. */
    Date getConnectedAt();

    /** Returns the connection number. */
    int getConnId();

    /** Returns the database connection mode. */
    int getDbConnMode();

    /** Returns the DBMS bytes in total. */
    long getDbmsBytesAll();

    /** Returns the DBMS bytes in the last 5 minutes. */
    long getDbmsBytesLast5Min();

    /** Returns the DBMS process information. */
    String getDbProcInfo();

    /** Returns how long the DBMS process was held. */
    int getDbProcTook();

    /** Returns when the DBMS process was taken. */
    Date getDbProcTookAt();

    /** Returns the total call duration. */
    int getDurationAll();

    /** Returns the total DBMS call duration. */
    int getDurationAllDbms();

    /** Returns the duration of the current call. */
    int getDurationCurrent();

    /** Returns the duration of the current DBMS call. */
    int getDurationCurrentDbms();

    /** Returns the call duration in the last 5 minutes. */
    long getDurationLast5Min();

    /** Returns the DBMS call duration in the last 5 minutes. */
    long getDurationLast5MinDbms();

    /** Returns the client host name. */
    String getHostName();

    /** Returns the infobase connection mode. */
    int getIbConnMode();

    /** Returns the thread mode. */
    int getThreadMode();

    /** Returns the user name. */
    String getUserName();

    /** Returns the memory used by the current call. */
    long getMemoryCurrent();

    /** Returns the memory used in the last 5 minutes. */
    long getMemoryLast5Min();

    /** Returns the memory used in total. */
    long getMemoryTotal();

    /** Returns the bytes read by the current call. */
    long getReadBytesCurrent();

    /** Returns the bytes read in the last 5 minutes. */
    long getReadBytesLast5Min();

    /** Returns the bytes read in total. */
    long getReadBytesTotal();

    /** Returns the bytes written by the current call. */
    long getWriteBytesCurrent();

    /** Returns the bytes written in the last 5 minutes. */
    long getWriteBytesLast5Min();

    /** Returns the bytes written in total. */
    long getWriteBytesTotal();
}
