package com._1c.v8.ibis.admin;

import java.util.Date;
import java.util.UUID;

/**
 * Short infobase connection information.
 */
public interface IInfoBaseConnectionShort
{
    /** Returns the connection id. */
    UUID getInfoBaseConnectionId();

    /** Returns the client application id. */
    String getApplication();

    /** Returns the lock-manager blocking value. */
    int getBlockedByLs();

    /** Returns when the connection was made. */
    Date getConnectedAt();

    /** Returns the connection number. */
    int getConnId();

    /** Returns the client host name. */
    String getHost();

    /** Returns the infobase id. */
    UUID getInfoBaseId();

    /** Returns the working process id. */
    UUID getWorkingProcessId();

    /** Returns the session number. */
    int getSessionNumber();
}
