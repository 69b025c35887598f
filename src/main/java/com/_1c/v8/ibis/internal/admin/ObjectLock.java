/*
 * Immutable value holder for one object lock, exposed through IObjectLockInfo: the constructor
 * fixes the five values, no argument is checked, and each getter returns its field as stored.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.admin.IObjectLockInfo;

import java.util.Date;
import java.util.UUID;

/**
 * Information about an object lock.
 */
public final class ObjectLock implements IObjectLockInfo {

	private final UUID connectionId;
	private final String lockDescr;
	private final Date lockedAt;
	private final UUID object;
	private final UUID sid;

	/** Stores the arguments as given. */
	public ObjectLock(UUID connectionId, String lockDescr, Date lockedAt, UUID object, UUID sid) {
		this.connectionId = connectionId;
		this.lockDescr = lockDescr;
		this.lockedAt = lockedAt;
		this.object = object;
		this.sid = sid;
	}

	@Override
	public UUID getConnectionId() {
		return connectionId;
	}

	@Override
	public String getLockDescr() {
		return lockDescr;
	}

	@Override
	public Date getLockedAt() {
		return lockedAt;
	}

	@Override
	public UUID getObject() {
		return object;
	}

	@Override
	public UUID getSid() {
		return sid;
	}

	@Override
	public String toString() {
		// Prints the five fields in declaration order; null values appear as null.
		return "ObjectLock [connectionId=" + connectionId + ", lockDescr=" + lockDescr
				+ ", lockedAt=" + lockedAt + ", object=" + object + ", sid=" + sid + "]";
	}
}
