package com._1c.v8.ibis.admin;

import java.util.Date;
import java.util.UUID;

/**
 * Object lock information.
 */
public interface IObjectLockInfo
{
    /** Returns the id of the connection holding the lock. */
    UUID getConnectionId();

    /** Returns the lock description. */
    String getLockDescr();

    /** Returns when the lock was taken. */
    Date getLockedAt();

    /** Returns the id of the locked object. */
    UUID getObject();

    /** Returns the id of the session holding the lock. */
    UUID getSid();
}
