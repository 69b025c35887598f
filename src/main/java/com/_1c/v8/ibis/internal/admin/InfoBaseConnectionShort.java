/*
 * Immutable value holder for one infobase connection summary, exposed through
 * IInfoBaseConnectionShort. The constructor takes all nine values at once and each getter returns
 * its field as stored, so the class does nothing beyond storage and a readable toString. No
 * argument is checked, so null UUIDs, a null host, application or connectedAt pass straight
 * through to the getters.
 */
package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.admin.IInfoBaseConnectionShort;

import java.util.Date;
import java.util.UUID;

/**
 * Short information about an infobase connection.
 */
public final class InfoBaseConnectionShort implements IInfoBaseConnectionShort {

	/**
	 * Identifies the connection itself, separate from infoBaseId and workingProcessId, which are
	 * independent UUID fields that the caller must not mix up, since the constructor takes three
	 * UUIDs of the same type.
	 */
	private final UUID infoBaseConnectionId;
	private final String application;
	private final int blockedByLs;
	private final Date connectedAt;
	private final int connId;
	private final String host;
	private final UUID infoBaseId;
	private final UUID workingProcessId;
	/**
	 * Ints here (blockedByLs, connId, sessionNumber) take any value, including zero or negative,
	 * because nothing is validated.
	 */
	private final int sessionNumber;

	/** Stores the arguments as given. */
	public InfoBaseConnectionShort(UUID infoBaseConnectionId, String application, int blockedByLs,
			Date connectedAt, int connId, String host, UUID infoBaseId, UUID workingProcessId,
			int sessionNumber) {
		this.infoBaseConnectionId = infoBaseConnectionId;
		this.application = application;
		this.blockedByLs = blockedByLs;
		this.connectedAt = connectedAt;
		this.connId = connId;
		this.host = host;
		this.infoBaseId = infoBaseId;
		this.workingProcessId = workingProcessId;
		this.sessionNumber = sessionNumber;
	}

	@Override
	public UUID getInfoBaseConnectionId() {
		return infoBaseConnectionId;
	}

	@Override
	public String getApplication() {
		return application;
	}

	@Override
	public int getBlockedByLs() {
		return blockedByLs;
	}

	@Override
	public Date getConnectedAt() {
		return connectedAt;
	}

	@Override
	public int getConnId() {
		return connId;
	}

	@Override
	public String getHost() {
		return host;
	}

	@Override
	public UUID getInfoBaseId() {
		return infoBaseId;
	}

	@Override
	public UUID getWorkingProcessId() {
		return workingProcessId;
	}

	@Override
	public int getSessionNumber() {
		return sessionNumber;
	}

	@Override
	public String toString() {
		// Lists every field in declaration order; null references print as the word null instead
		// of throwing, because string concatenation converts them.
		return "InfoBaseConnectionShort [infoBaseConnectionId=" + infoBaseConnectionId
				+ ", application=" + application + ", blockedByLs=" + blockedByLs + ", connectedAt=" + connectedAt
				+ ", connId=" + connId + ", host=" + host + ", infoBaseId=" + infoBaseId
				+ ", workingProcessId=" + workingProcessId + ", sessionNumber=" + sessionNumber + "]";
	}
}
